/*
 * Shows an incoming direct-call invitation over the lock screen and lets the user accept, decline
 * or postpone it. Every action goes through the injected DirectCallService: the screen reads its
 * state and incomingDirectCall, answers through its directCallApi and moves it on with
 * updateState. The screen stays open only while the service state is AWAIT_ANSWER. onCreate and
 * onResume check this before doing anything else, and a state listener added in onResume finishes
 * the screen once the state changes. onResume also animates a progress bar over the last ten
 * seconds before the invitation expires, and onPause disposes the listener, cancels the animation
 * and stops the ringtone.
 */
package com.lorrafen.whispar.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.call.CallAnswerTypeDto;
import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.background.DirectCallService;
import com.lorrafen.whispar.android.service.background.ApiResultListener;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButton;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectCallIncomingActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(DirectCallIncomingActivity.class);
    private ImageView profileImage;
    private AudioPlayerButton audioPlayerButton;
    private TextView directCallLabel;
    private Button allowButton, laterButton, declineButton;
    private DirectCallResponseDto incomingCall;
    /**
     * Non-null only between onResume and onPause, so each resume registers exactly one listener
     * with the service.
     */
    private MainThreadSubject<DirectCallService.StateSnapshot> stateListener;
    private ProgressBar timeoutProgress;
    /**
     * Created only when time is left on the invitation; onPause cancels it but does not clear the
     * reference.
     */
    private ObjectAnimator timeoutAnimator;
    @Inject
    DirectCallService callStateService;
    @Inject
    ProfileImageLoader imageLoader;
    @Inject
    ProfileDateFormatter nameFormatter;
    @Inject
    AudioSourceFactory audioSourceProvider;
    @Inject
    AudioPlayer ringtonePlayer;
    @Inject
    AnalyticsTracker eventTracker;

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.direct_call_incoming);
        // The state check runs before any view is looked up or any call data is read. When it
        // finishes the activity, the rest of onCreate is skipped, so incomingDirectCall is only
        // read while an answer is awaited.
        if (!finishIfNotAwaitingAnswer()) {
            profileImage = (ImageView) findViewById(R.id.profile_image);
            audioPlayerButton = (AudioPlayerButton) findViewById(R.id.audio_player_button);
            directCallLabel = (TextView) findViewById(R.id.direct_call_label);
            allowButton = (Button) findViewById(R.id.direct_call_allow);
            laterButton = (Button) findViewById(R.id.direct_call_later);
            declineButton = (Button) findViewById(R.id.direct_call_decline);
            timeoutProgress = (ProgressBar) findViewById(R.id.direct_call_timeout);
            // These flags let the invitation appear over the lock screen, dismiss the keyguard,
            // switch the screen on and keep it on while the screen is shown.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventTracker.trackEvent(AnalyticsTracker.AnalyticsEvent.IncomingCall_Accept, null, null);
                    // The service's pending timeout runnable is removed first, so the invitation
                    // cannot time out after it has been accepted.
                    callStateService.handler.removeCallbacks(callStateService.timeoutRunnable);
                    callStateService.stopAlerts();
                    // The state must be AWAIT_CALL before the wait screen starts, because that
                    // screen finishes itself in any other state. The change also makes
                    // stateListener finish this screen.
                    callStateService.updateState(DirectCallService.CallState.AWAIT_CALL, null, null);
                    // Only the accept path passes an ApiResultListener, so only its answer result
                    // is reported back to the service.
                    callStateService.directCallApi.answerCall(callStateService.incomingDirectCall,
                            CallAnswerTypeDto.ACCEPT, new ApiResultListener(callStateService));
                    // The start goes through the service's context rather than this activity, so
                    // NEW_TASK is added. CLEAR_TOP reuses an existing wait screen in the task.
                    Intent intent = new Intent(callStateService.context, DirectCallIncomingWaitForCallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    callStateService.context.startActivity(intent);
                }
            });
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer type is fixed to DECLINE, so the ternary picks
                    // IncomingCall_Decline. The answer is sent with no result listener, and
                    // setting NO_ACTIVE_CALL makes stateListener close the screen.
                    CallAnswerTypeDto answerType = CallAnswerTypeDto.DECLINE;
                    eventTracker.trackEvent(answerType == CallAnswerTypeDto.TRY_LATER
                            ? AnalyticsTracker.AnalyticsEvent.IncomingCall_TryLater
                            : AnalyticsTracker.AnalyticsEvent.IncomingCall_Decline, null, null);
                    callStateService.directCallApi.answerCall(callStateService.incomingDirectCall, answerType, null);
                    callStateService.updateState(DirectCallService.CallState.NO_ACTIVE_CALL, null, null);
                }
            });
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TRY_LATER makes the same ternary pick IncomingCall_TryLater. Otherwise this
                    // follows the decline path: no result listener, then NO_ACTIVE_CALL.
                    CallAnswerTypeDto answerType = CallAnswerTypeDto.TRY_LATER;
                    eventTracker.trackEvent(answerType == CallAnswerTypeDto.TRY_LATER
                            ? AnalyticsTracker.AnalyticsEvent.IncomingCall_TryLater
                            : AnalyticsTracker.AnalyticsEvent.IncomingCall_Decline, null, null);
                    callStateService.directCallApi.answerCall(callStateService.incomingDirectCall, answerType, null);
                    callStateService.updateState(DirectCallService.CallState.NO_ACTIVE_CALL, null, null);
                }
            });

            // incomingDirectCall is read without a null check. This relies on the AWAIT_ANSWER
            // check above having passed.
            incomingCall = callStateService.incomingDirectCall;
            ProfileResponseDto profile = incomingCall.getOtherParticipant();

            // Blurred images are shown in a smaller size.
            ImageUrlResolver.ImageSize imageSize = ImageUrlResolver.ImageSize.LARGE;
            FullGalleryDto gallery = profile.getFullGallery();
            String imageUrl;
            // If the profile allows a clear image, the main image is loaded at LARGE. Otherwise
            // the blurred URL is used and the size drops to THUMBNAIL_CONTAINS.
            if (profile.isClearImageAllowed()) {
                imageUrl = gallery.getMainProfileImage();
            } else {
                imageUrl = gallery.getMainProfileImageBlurred();
                if (imageSize == ImageUrlResolver.ImageSize.LARGE) {
                    imageSize = ImageUrlResolver.ImageSize.THUMBNAIL_CONTAINS;
                }
            }
            // The profile's gender is passed along with the URL and size.
            imageLoader.loadImage(profileImage, imageSize, profile.getGender(), imageUrl);
            directCallLabel.setText(getString(R.string.direct_call_label,
                    nameFormatter.formatFirstName(profile)));

            // The button plays audio built from the caller's profile.
            audioPlayerButton.setAudio(audioSourceProvider.createAudioProfileSource(profile));
        }
    }

    /**
     * Returns true after calling finish() when the service is not awaiting an answer, so callers
     * must skip the rest of their setup on true. If this screen is alone in its task, MainActivity
     * is started first, so leaving does not close the app.
     */
    private boolean finishIfNotAwaitingAnswer() {
        if (callStateService.state.state != DirectCallService.CallState.AWAIT_ANSWER) {
            log.debug("Activity was created in invalid state, switching back to app");
            // If we are the last activity, start main.
            if (isTaskRoot()) {
                log.debug("We are the root of this task, so start main activity.");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!finishIfNotAwaitingAnswer()) {
            // Any state other than AWAIT_ANSWER closes the screen, whether it comes from these
            // buttons, the back dialog or the service.
            stateListener = new MainThreadSubject<DirectCallService.StateSnapshot>() {
                @Override
                public void onEvent(DirectCallService.StateSnapshot object) {
                    if (object.state != DirectCallService.CallState.AWAIT_ANSWER) {
                        finish();
                    }
                }
            };
            callStateService.observeState(stateListener);

            // Remaining time until the invitation times out.
            long remainingMs;
            // The timeout moment is invitationReceivedAt plus the invitation timeout, compared
            // with elapsedRealtime. Both must therefore be milliseconds on the elapsedRealtime
            // clock. The result is clamped to zero, and zero is used when no call is set.
            if (callStateService.incomingDirectCall == null) {
                DirectCallService.logger.debug("called getTimeoutAt(), without active incomingDirectCall.");
                remainingMs = 0L;
            } else {
                long timeoutAt;
                if (callStateService.incomingDirectCall == null) {
                    DirectCallService.logger.debug("called getTimeoutAt(), without active incomingDirectCall.");
                    timeoutAt = 0L;
                } else {
                    long receivedAt = callStateService.invitationReceivedAt;
                    timeoutAt = callStateService.incomingDirectCall.getInvitationTimeout() + receivedAt;
                }
                remainingMs = Math.max(0L, timeoutAt - SystemClock.elapsedRealtime());
            }
            // Progress is counted in milliseconds over a ten-second window, so it matches getMax()
            // only when the bar's max is 10000. Example: 4000 ms left gives progress 6000, no
            // delay and a 4000 ms run to max. 25000 ms left gives progress 0, a 15000 ms delay and
            // a 10000 ms run.
            timeoutProgress.setVisibility(View.GONE);
            timeoutProgress.setProgress((int) Math.max(10000 - remainingMs, 0));
            // With no time left there is no animation, and the bar stays GONE.
            if (remainingMs > 0) {
                timeoutAnimator = ObjectAnimator.ofInt(timeoutProgress, "progress", timeoutProgress.getMax());
                timeoutAnimator.setStartDelay(Math.max(remainingMs - 10000, 0));
                timeoutAnimator.setDuration(Math.min(remainingMs, 10000));
                timeoutAnimator.setInterpolator(new LinearInterpolator());
                // The bar becomes visible only once the animation actually starts, that is, after
                // the start delay.
                timeoutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        log.trace("Animation started.");
                        timeoutProgress.setVisibility(View.VISIBLE);
                    }
                });
                timeoutAnimator.start();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Tracked on every gain of window focus, so one visit can report the screen more than
            // once.
            eventTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.DirectCallIncomingInvitation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (stateListener != null) {
            stateListener.dispose();
            stateListener = null;
        }
        // Listeners are removed before cancel, so cancelling cannot run a listener callback.
        if (timeoutAnimator != null) {
            timeoutAnimator.removeAllListeners();
            timeoutAnimator.cancel();
        }

        // The ringtone stops whenever the screen leaves the foreground, whatever the call state.
        ringtonePlayer.stop();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen. It asks the user to confirm a decline.
        new DeclineConfirmDialog().showDialog(this);
    }

    /**
     * Static nested dialog that reaches its host through getActivity() and a cast, so it must only
     * be shown from DirectCallIncomingActivity. Confirming sends the same DECLINE answer and
     * NO_ACTIVE_CALL state as the decline button. Cancel only dismisses.
     */
    public static final class DeclineConfirmDialog extends BaseDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return createBuilder()
                    .setMessage(R.string.direct_call_confirm_decline_call)
                    .setPositiveButton(R.string.direct_call_confirm_decline_call_decline, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DirectCallIncomingActivity activity = (DirectCallIncomingActivity) getActivity();
                            CallAnswerTypeDto answerType = CallAnswerTypeDto.DECLINE;
                            activity.eventTracker.trackEvent(answerType == CallAnswerTypeDto.TRY_LATER
                                    ? AnalyticsTracker.AnalyticsEvent.IncomingCall_TryLater
                                    : AnalyticsTracker.AnalyticsEvent.IncomingCall_Decline, null, null);
                            activity.callStateService.directCallApi.answerCall(
                                    activity.callStateService.incomingDirectCall, answerType, null);
                            activity.callStateService.updateState(DirectCallService.CallState.NO_ACTIVE_CALL, null, null);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismiss();
                        }
                    })
                    .create();

        }
    }
}
