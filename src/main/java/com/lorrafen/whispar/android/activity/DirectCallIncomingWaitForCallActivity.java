/*
 * Shows the waiting screen for an accepted incoming call until the call arrives or fails. It is
 * valid only while DirectCallService is in AWAIT_CALL or UNHANDLED_AWAIT_CALL_RESULT. Otherwise it
 * finishes at once, starting MainActivity if it is the task root. A callback registered on the
 * activity's EventBus and passed to the service's observeState reacts to
 * UNHANDLED_AWAIT_CALL_RESULT. It resets the service and then closes the screen or shows an error
 * dialog that closes it on dismiss. Back is disabled, so that callback is the only way out once
 * set up.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Intent;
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
import com.lorrafen.whispar.android.service.background.DirectCallService;
import com.lorrafen.whispar.android.ui.dialogs.FinishOnDismissDialogFragment;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectCallIncomingWaitForCallActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(DirectCallIncomingWaitForCallActivity.class);
    DirectCallService callStateService;
    ProfileImageLoader imageLoader;
    ProfileDateFormatter nameFormatter;
    AppContextManager profileService;
    private CircleImageView profileImage;
    private TextView titleText, bodyText;
    private DirectCallResponseDto incomingCall;
    AnalyticsTracker eventTracker;

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.direct_call_waiting);
        // The EventBus is taken before the state check, but the callback is only registered once
        // the check passes.
        EventBus eventBus = EventBus.of(this);
        profileImage = (CircleImageView) findViewById(R.id.direct_call_waiting_profile_image);
        titleText = (TextView) findViewById(R.id.direct_call_title);
        bodyText = (TextView) findViewById(R.id.direct_call_body);

        // Both states are accepted: AWAIT_CALL while waiting, and UNHANDLED_AWAIT_CALL_RESULT when
        // a result arrived before this screen could observe it.
        boolean invalidState = callStateService.state.state != DirectCallService.CallState.AWAIT_CALL &&
                callStateService.state.state != DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT;
        if (invalidState) {
            log.debug("Activity was created in invalid state, switching back to app");
            // If we are the last activity, start main.
            if (isTaskRoot()) {
                log.debug("We are the root of this task, so start main activity.");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
            return;
        }

        // Only UNHANDLED_AWAIT_CALL_RESULT is handled. The service is reset to NO_ACTIVE_CALL
        // before the switch, so a later snapshot of the same result no longer matches and the
        // result is handled once.
        ResultCallback<DirectCallService.StateSnapshot> listener = eventBus.register("stateChangeListener", true, new EventCallback<DirectCallService.StateSnapshot>() {
            @Override
            public void onEvent(DirectCallService.StateSnapshot object) {
                if (object.state == DirectCallService.CallState.UNHANDLED_AWAIT_CALL_RESULT) {
                    callStateService.updateState(DirectCallService.CallState.NO_ACTIVE_CALL, null, null);

                    // SUCCESS, CALL_AWAIT_POLL_TIMEOUT and AWAIT_ANSWER_TIMEOUT close the screen
                    // silently. CALL_NOT_REACHABLE and API_ERROR show a dialog that finishes the
                    // activity when dismissed. Any other result leaves the screen open.
                    switch (object.result) {
                        case SUCCESS:
                            finish();
                            break;
                        case CALL_NOT_REACHABLE:
                            new FinishOnDismissDialogFragment().withMessage(getString(R.string.direct_call_error_not_reachable_incoming)).showDialog(DirectCallIncomingWaitForCallActivity.this);
                            break;
                        case CALL_AWAIT_POLL_TIMEOUT:
                            log.debug("We timed out polling server for call state. Maybe we lost network connection, just closing activity.");
                            finish();
                            break;
                        case API_ERROR:
                            // The error text is built from the failed call carried in the
                            // snapshot.
                            new FinishOnDismissDialogFragment().withMessage(ApiErrorHandler.getApiErrorMessage(DirectCallIncomingWaitForCallActivity.this, object.call)).showDialog(DirectCallIncomingWaitForCallActivity.this);
                            break;
                        case AWAIT_ANSWER_TIMEOUT:
                            finish();
                            break;
                    }
                }
            }
        });
        // Same lock-screen and keep-awake flags as the invitation screen, so waiting stays visible
        // on a locked device.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        callStateService.observeState(listener);

        // incomingDirectCall is used without a null check. The state check above is what allows
        // this.
        incomingCall = callStateService.incomingDirectCall;
        ProfileResponseDto profile = incomingCall.getOtherParticipant();

        // The image is the user's own profile from AppContextManager, while the body text names
        // the other participant.
        imageLoader.loadProfileImage(profileImage, ImageUrlResolver.ImageSize.THUMBNAIL, profileService.context.getProfile());
        titleText.setText(R.string.direct_call_await_call_title);
        bodyText.setText(getString(R.string.direct_call_await_call_body, nameFormatter.formatFirstName(profile)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.DirectCallIncomingWaitingForCall);
    }

    @Override
    public void onBackPressed() { }
}
