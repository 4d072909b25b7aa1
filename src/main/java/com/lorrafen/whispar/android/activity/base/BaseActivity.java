/*
 * Common base for the app's screens. On create it takes its service fields from the application
 * component, checks login and forces portrait unless a subclass allows landscape. On each resume
 * it reads the stored context, opening the terms screen when the accepted terms version is below
 * the required one and the upgrade screen when the minimum supported API version exceeds 32. It
 * then re-checks login, enables polling, registers the bus subscriber and hands any deep link to
 * the router. onPause stops the recorder, stops polling and unregisters the subscriber. While the
 * screen is resumed, the anonymous subscriber reacts to logout, window-flag, outgoing-call and
 * permission-request events.
 */
package com.lorrafen.whispar.android.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import at.lorrafen.t4d.shared.user.dto.ApiVersion;
import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.profile.CallValidationResultDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.activity.UpdateTosActivity;
import com.lorrafen.whispar.android.activity.UpgradeAppActivity;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.DirectCallController$4;
import com.lorrafen.whispar.android.service.call.OutgoingCallState;
import com.lorrafen.whispar.android.service.limits.WindowFlags;
import com.lorrafen.whispar.android.service.records.PermissionRequest;
import com.lorrafen.whispar.android.service.records.PermissionResult;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for the app's activities
 */
public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements ProfileActionHandler.PresenterProvider
{
    private static final Logger LOG = LoggerFactory.getLogger(BaseActivity.class);

    /**
     * Package-private so the injector in this package can assign it. It holds the AudioRecorder
     * that onPause stops.
     */
    AudioRecorder appSettings;

    /**
     * onResume sets its enabled flag and polls if due. onPause clears the flag and removes
     * pollTask from its handler.
     */
    PollingScheduler connectionMonitor;

	/**
	 * Protected for subclasses. Its context drives the terms and upgrade checks, and its loggedIn
	 * drives the onboarding redirect.
	 */
	protected AppContextManager sessionManager;

    /**
     * Carries the events busSubscriber handles, and the PermissionResult posted from
     * onRequestPermissionsResult.
     */
    Bus eventBus;

    /**
     * Receives getDeepLinkUri's value on every resume. That value is null unless a subclass
     * overrides it.
     */
    DeepLinkRouter notificationPresenter;

    /**
     * Read only by outgoingCallStateChanged.
     */
    DirectCallController callManager;

    /**
     * Created in onCreate after injection and returned by getPresenter. It is null until onCreate
     * has run.
     */
    public ProfileActionHandler dialogManager;

    /**
     * A subclass must set this before super.onCreate runs, for example in a field initializer.
     * Setting it false keeps the screen open when logged out, because it gates both checkLoggedIn
     * and the logout handler.
     */
    protected boolean redirectToOnboarding = true;
    /**
     * Read once in onCreate. While it is false the screen is locked to portrait, so a subclass
     * must set it before super.onCreate.
     */
    protected boolean allowLandscape = false;

    /**
     * Called from onCreate before any injected field is read. Implementations must fill all six
     * base fields, or checkLoggedIn and onResume hit nulls.
     */
    protected abstract void inject(ApplicationComponent component);


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Volume keys control the media stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Injection must come first, because checkLoggedIn reads sessionManager.
        inject(ApplicationComponentHolder.component);
		// Starting onboarding does not stop onCreate, so the presenter, action bar and orientation
		// setup below still run.
		checkLoggedIn();

        // getPresenter returns this instance for the rest of the activity's life.
        dialogManager = new ProfileActionHandler(this);

        // Screens whose theme has no support action bar skip the elevation change.
        if (getDelegate().getSupportActionBar() != null)
        {
            // Flat action bar without elevation
            getDelegate().getSupportActionBar()
                .setElevation(0f);
        }

        if (!allowLandscape)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Final, so every subclass hands out the one handler created in onCreate.
     */
    @Override
    public final ProfileActionHandler getPresenter()
    {
        return dialogManager;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The user did not accept the current TOS version?
        final ContextDto contextDto = sessionManager.context;

        // Each link is null-checked, so a missing context or profile skips the terms check instead
        // of throwing. Example: an accepted version one below ApiVersion.REQUIRED_TOS_VERSION
        // opens UpdateTosActivity in a cleared task.
        if (contextDto != null &&
            contextDto.getProfile() != null &&
            contextDto.getProfile().getAcceptedTosVersion() < ApiVersion.REQUIRED_TOS_VERSION)
        {
            final Intent intent = new Intent(this, UpdateTosActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
            finish();
        }

        final ContextDto versionContext = sessionManager.context;
        boolean mustUpgrade = false;

        if (versionContext != null)
        {
            final int minSupportedVersion = versionContext.getVersion().getMinSupportedApiVersion();

            // The literal 32 compared here is the value this log line reports as our version.
            LOG.trace("Comparing versions min supported: {} vs our version: {}", minSupportedVersion, 32);

            // Example: a minimum supported version of 33 sets mustUpgrade and opens
            // UpgradeAppActivity; 32 or lower leaves it false.
            if (minSupportedVersion > 32)
            {
                mustUpgrade = true;
            }
        }

        if (mustUpgrade)
        {
            final Intent intent = new Intent(this, UpgradeAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
            finish();
        }

		// Checked again on every resume, so a session that ended while paused still leads to
		// onboarding when redirectToOnboarding is true.
		checkLoggedIn();

        // Resume polling while in the foreground
        final PollingScheduler monitor = connectionMonitor;
        // enabled goes true before pollIfDue is called. onPause reverses this by clearing enabled
        // and removing pollTask, so resume and pause must stay paired.
        monitor.enabled = true;
        monitor.pollIfDue();

        // Paired with eventBus.unregister in onPause, so busSubscriber gets events only while this activity
        // is resumed.
        eventBus.register(busSubscriber);

        // Handle deep link, if present
        notificationPresenter.onUriOpened(getDeepLinkUri());
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // The AudioRecorder is stopped every time the screen leaves the foreground.
        appSettings.stop();

        final PollingScheduler monitor = connectionMonitor;

        monitor.enabled = false;
        // Drops any pollTask still queued on the handler, so no poll fires after the screen has
        // paused.
        monitor.handler.removeCallbacks(monitor.pollTask);
        eventBus.unregister(busSubscriber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go out on eventBus as a PermissionResult with the request code, names and
        // results, so any subscriber can match its own request code.
        eventBus.post(new PermissionResult(requestCode, permissions, grantResults));
    }

    /**
     * Opens onboarding only when redirectToOnboarding is true and loggedIn is false.
     * sessionManager must already be injected, or this throws NullPointerException.
     */
    private void checkLoggedIn()
    {
        if (redirectToOnboarding &&
            !sessionManager.loggedIn)
        {
            openOnboarding();
        }
    }

    /**
     * Starts OnboardingActivity with NEW_TASK and CLEAR_TASK. Neither caller calls finish on this
     * activity afterwards.
     */
    private void openOnboarding()
    {
        final Intent intent = new Intent(this, OnboardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    /**
     * Subclasses override this to return the Uri of an incoming deep link. onResume passes the
     * result to the router even when it is null.
     */
    protected Uri getDeepLinkUri()
    {
        return null;
    }

    /**
     * Returns null when no fragment carries the tag. The cast throws ClassCastException if a
     * fragment of another type holds it.
     */
    protected final NotificationDialogFragment getNotificationDialog()
    {
        return (NotificationDialogFragment) getSupportFragmentManager()
            .findFragmentByTag("notificationDialog");
    }

    /**
     * Registered in onResume and unregistered in onPause. Because it is an inner object, its
     * Subscribe methods can reach this activity's fields and methods without putting them on the
     * activity's own type.
     */
    private Object busSubscriber = new Object()
    {
        @Subscribe
        public final void onLogout(final TriggerHolder holder)
        {
            // Screens with redirectToOnboarding false ignore logout entirely. On others a long
            // toast names the trigger before onboarding opens.
            if (redirectToOnboarding)
            {
                final int messageRes;

                // DELETED_PROFILE and USER_TRIGGERED get their own texts, and any other trigger
                // gets the generic one. equals is called on holder.trigger, so it must not be
                // null.
                if (holder.trigger.equals(TriggerHolder.Trigger.DELETED_PROFILE))
                {
                    messageRes = R.string.toast_profile_deleted;
                }
                else if (holder.trigger.equals(TriggerHolder.Trigger.USER_TRIGGERED))
                {
                    messageRes = R.string.toast_logged_out_intentionally;
                }
                else
                {
                    messageRes = R.string.toast_logged_out;
                }

                Toast.makeText(BaseActivity.this,
                               messageRes,
                               Toast.LENGTH_LONG)
                    .show();

                openOnboarding();
            }
        }

        @Subscribe
        public final void onWindowFlagEvent(WindowFlags flags)
        {
            // Adding runs first, so a flag present in both ends up cleared.
            getWindow().addFlags(flags.addFlags);
            getWindow().clearFlags(flags.clearFlags);
        }

        @Subscribe
        public final void outgoingCallStateChanged(final DirectCallController.CallState call)
        {
            final DirectCallController controller = callManager;
            final FragmentActivity activity = BaseActivity.this;
            final ProfileResponseDto profile = call.profileResponse;

            // Only a call back in IDLE with a profile attached is handled. handled is set on the
            // CallState before any message is shown, so the same object posted again, or seen by
            // another resumed subscriber, shows nothing more.
            if (call.status == OutgoingCallState.IDLE && profile != null && !call.handled)
            {
                call.handled = true;
                // callStatus is used as a 1-based index into the switch map below. For example, a
                // callStatus of 1 reads entry 0, and 0 would index -1 and throw.
                final int result = call.callStatus;
                final GenderDto gender = profile.getGender();

                // Generated switch maps; result values start at 1
                switch (DirectCallController$4.callResultSwitchMap[result - 1])
                {
                    // Cases 2 to 4 pick the male text only for GenderDto.MALE. Any other gender,
                    // null included, gets the female text.
                    case 2:
                        DirectCallController.showProfileCallError(activity, profile,
                                gender == GenderDto.MALE ? R.string.direct_call_outgoing_error_try_later_male
                                : R.string.direct_call_outgoing_error_try_later_female);
                        return;
                    case 3:
                        DirectCallController.showProfileCallError(activity, profile,
                                gender == GenderDto.MALE ? R.string.direct_call_outgoing_declined_male
                                : R.string.direct_call_outgoing_declined_female);
                        return;
                    case 4:
                        DirectCallController.showProfileCallError(activity, profile,
                                gender == GenderDto.MALE ? R.string.direct_call_outgoing_error_answer_timeout_male
                                : R.string.direct_call_outgoing_error_answer_timeout_female);
                        return;
                    case 5:
                    {
                        // call.validation and its validationData must be non-null whenever the
                        // mapped value is 5.
                        final CallValidationResultDto reason = call.validation.validationData.getReason();

                        // A null reason breaks out to the generic API error below. A reason
                        // missing from the inner map falls to default and shows nothing.
                        if (reason != null)
                        {
                            switch (DirectCallController$4.$SwitchMap$at$lorrafen$t4d$shared$user$dto$profile$CallValidationResultDto[reason.ordinal()])
                            {
                                case 1:
                                    DirectCallController.showCallError(activity,
                                            R.string.call_error_audio_profile_not_reviewed);
                                    return;
                                case 2:
                                    DirectCallController.showCallError(activity,
                                            R.string.error_blocked_by_other_profile);
                                    return;
                                case 3:
                                    DirectCallController.showCallError(activity,
                                            R.string.error_you_blocked_profile);
                                    return;
                                case 4:
                                    DirectCallController.showCallError(activity,
                                            R.string.call_error_first_name_not_reviewed);
                                    return;
                                case 5:
                                    DirectCallController.showCallError(activity,
                                            R.string.call_error_profile_image_not_reviewed);
                                    return;
                                case 6:
                                    // The only reason whose message is shown with the callee's
                                    // profile. The other five use showCallError without it.
                                    DirectCallController.showProfileCallError(activity, profile,
                                            R.string.call_error_user_not_available);
                                    return;
                                default:
                                    return;
                            }
                        }
                        break;
                    }
                    // Goes straight to the generic API error for call.validation.
                    case 6:
                        break;
                    case 8:
                    {
                        DirectCallController.showCallError(activity, R.string.direct_call_error_not_reachable_outgoing);
                        return;
                    }
                    // Any other mapped value, 7 included, ends the handler without a message.
                    default:
                        return;
                }
                // Reached only from case 6 and from case 5 with a null reason.
                ApiErrorHandler.showApiError(activity, call.validation);
            }
        }

        @Subscribe
        public final void onPermissionRequest(final PermissionRequest request)
        {
            // Opens the system permission prompt. The answer returns through
            // onRequestPermissionsResult and is posted back as a PermissionResult with the same
            // request code.
            android.support.v4.app.ActivityCompat.requestPermissions(BaseActivity.this,
                                              request.permissions,
                                              request.requestCode);
        }
    };
}
