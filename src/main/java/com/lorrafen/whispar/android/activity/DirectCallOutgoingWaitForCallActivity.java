/*
 * Shows the same waiting layout for an outgoing direct call, driven by DirectCallController
 * instead of the incoming-call service. If the controller is IDLE at creation, the screen finishes
 * without the MainActivity fallback used by the incoming screens. Otherwise a callback registered
 * on the activity's EventBus is added to the controller's stateObservable and reacts to later
 * state changes. The header shows the user's own image and the other participant's first name from
 * the controller's callResponse, and back is disabled.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.OutgoingCallState;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Waiting screen for an outgoing direct call. It closes as soon as the controller status is IDLE.
 */
public class DirectCallOutgoingWaitForCallActivity extends BaseActivity {

    DirectCallController outgoingCallService;
    ProfileImageLoader imageLoader;
    ProfileDateFormatter nameFormatter;
    AppContextManager profileService;
    AnalyticsTracker eventTracker;
    private CircleImageView profileImage;
    private TextView titleText, bodyText;
    private DirectCallResponseDto outgoingCall;

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.direct_call_waiting);
        // The EventBus is fetched before the IDLE check, and the callback is registered only after
        // it passes.
        EventBus eventBus = EventBus.of(this);
        profileImage = (CircleImageView) findViewById(R.id.direct_call_waiting_profile_image);
        titleText = (TextView) findViewById(R.id.direct_call_title);
        bodyText = (TextView) findViewById(R.id.direct_call_body);

        // An IDLE controller has no call to wait for. Finishing here also keeps the callResponse
        // read below from running without a call.
        boolean invalidState = outgoingCallService.state.status == OutgoingCallState.IDLE;
        if (invalidState) {
            finish();
            return;
        }

        // Registered under the same "stateChangeListener" key as the incoming wait screen, but on
        // this activity's own EventBus.
        ResultCallback<DirectCallController.CallState> listener = eventBus.register("stateChangeListener", true, new EventCallback<DirectCallController.CallState>() {
            @Override
            public void onEvent(DirectCallController.CallState object) {
                // Any later change to IDLE closes the screen. Other statuses leave it open.
                if (object.status == OutgoingCallState.IDLE) {
                    finish();
                }
            }
        });
        // Lock-screen and keep-awake flags as on the incoming screens.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener is attached to the controller only when no handle came over from a
        // previous instance of the screen.
        if (eventBus.isIdle()) {
            outgoingCallService.stateObservable.addListener(listener);
        }

        // Used without a null check, so callResponse must be set whenever the status is not IDLE.
        outgoingCall = outgoingCallService.state.callResponse;
        ProfileResponseDto profile = outgoingCall.getOtherParticipant();

        // Loads the user's own profile image, not the callee's; the callee appears only by first
        // name in the body.
        imageLoader.loadProfileImage(profileImage, ImageUrlResolver.ImageSize.THUMBNAIL, profileService.context.getProfile());
        titleText.setText(R.string.direct_call_await_call_title);
        bodyText.setText(getString(R.string.direct_call_await_call_body, nameFormatter.formatFirstName(profile)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, including returns from the background.
        eventTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.DirectCallOutgoingWaitingForCall);
    }

    @Override
    public void onBackPressed() { }
}
