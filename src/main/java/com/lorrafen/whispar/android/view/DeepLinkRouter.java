/*
 * Routes app URIs to screens and clears the notifications tied to whichever screen opens. openUri
 * resolves a URI through WhisparUris.match. Unmatched URIs go to any external app that can view
 * them, and matched ones launch MainActivity, ProfileActivity or a back stack of activities built
 * over MainActivity. onUriOpened is called with the URI now showing: it marks the audio-profile
 * help as seen, cancels notifications tagged for that URI and hands the URI to WhisparNotifier.
 * The "audioProfileLearnAnimationSeen" preference links the two methods, since onUriOpened sets it
 * and openUri reads it. Every collaborator is a field filled by injection, so both methods need
 * injection to have run first.
 */
package com.lorrafen.whispar.android.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;

import com.lorrafen.whispar.android.activity.AudioProfileAnimationWizardActivity;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivity;
import com.lorrafen.whispar.android.activity.EditProfileActivity;
import com.lorrafen.whispar.android.activity.EditSearchSettingActivity;
import com.lorrafen.whispar.android.activity.MyAccountActivity;
import com.lorrafen.whispar.android.activity.NewProfileImageActivity;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.activity.ProfileCompleteGratulationWizardActivity;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.activity.SendFeedbackActivity;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkRouter {
    private static final Logger logger = LoggerFactory.getLogger(DeepLinkRouter.class);

    Context context;
    KeyValueStore preferences;
    WhisparUris urlResolver;
    SessionManager loginManager;
    PromptNotificationService notificationService;
    WhisparNotifier whisparManager;
    public AnalyticsTracker activityTracker;

    /**
     * Set on every onUriOpened call, null included.
     */
    private Uri currentUri;

    @SuppressWarnings("unchecked")
    public final void openUri(Uri uri) {
        WhisparUris.UriMatch uriMatch = WhisparUris.match(uri);
        if(uriMatch == null) {
            // With no known route, the URI is handed to another app; FLAG_ACTIVITY_NEW_TASK is
            // required when startActivity is called from a Context that is not an Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checking for a resolving activity first keeps startActivity from throwing
            // ActivityNotFoundException when no installed app handles the URI; in that case the
            // URI is only logged.
            if(context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                context.startActivity(intent);
            } else {
                logger.warn("No activity found for handling intent for {}. Not launching uri.", uri);
            }
        } else {
            Intent bereInscriptionIntent;
            switch(uriMatch.type) {
                case MyProfile:
                    context.startActivity(createProfileIntent());
                    break;
                case MyProfile_Edit:
                    startTaskWith(EditProfileActivity.class);
                    break;
                case MyProfile_NewProfilePicture:
                    startTaskWith(NewProfileImageActivity.class);
                    break;
                case MyProfile_RecordAudioProfile:
                    // While the flag is unset, openUri is re-entered with the help URI, whose case
                    // starts the recorder with AudioProfileAnimationWizardActivity on top. Opening
                    // that help URI makes onUriOpened set the flag, so later requests go straight
                    // to RecordAudioProfileActivity.
                    if(preferences.getBoolean("audioProfileLearnAnimationSeen", false)) {
                        startTaskWith(RecordAudioProfileActivity.class);
                    } else {
                        openUri(WhisparUris.UriType.MyProfile_RecordAudioProfile_Help.buildUri());
                    }
                    break;
                case MyProfile_RecordAudioProfile_Help:
                    // The back stack is MainActivity on the MyProfile URI, then the recorder, then
                    // the wizard on top, so leaving the wizard lands in the recorder.
                    startTaskWith(RecordAudioProfileActivity.class, AudioProfileAnimationWizardActivity.class);
                    break;

                case Settings:
                    context.startActivity(createMainIntent(WhisparUris.UriType.Settings.buildUri()));
                    break;
                case Settings_Availability:
                    startSettingsTask(EditAvailabilitySettingActivity.class);
                    break;
                case Settings_Feedback:
                    startSettingsTask(SendFeedbackActivity.class);
                    break;
                case Settings_SearchSettings:
                    startSettingsTask(EditSearchSettingActivity.class);
                    break;
                case Settings_MyAccount:
                    startSettingsTask(MyAccountActivity.class);
                    break;
                case Settings_MyAccount_BuyPremium:
                    // Opened alone, without the settings back stack the other Settings_ cases
                    // build.
                    context.startActivity(createIntent(BuySubscriptionActivity.class));
                    break;
                case Suggestions:
                    bereInscriptionIntent = createMainIntent(uriMatch.uri);
                    context.startActivity(bereInscriptionIntent);
                    break;
                case Whispars:
                    context.startActivity(createMainIntent(uriMatch.uri));
                    break;
                case ContactRequests:
                    context.startActivity(createMainIntent(uriMatch.uri));
                    break;
                case ProfileComplete:
                    // Null data means MainActivity opens with no URI beneath the wizard.
                    startTaskStack(createMainIntent(null), ProfileCompleteGratulationWizardActivity.class);
                    break;
                case Login:
                    // The session is ended with the IMPLICIT trigger before onboarding starts.
                    loginManager.logout(TriggerHolder.Trigger.IMPLICIT);

                    context.startActivity(createIntent(OnboardingActivity.class));
                    break;
                case Profile_Details:
                case Profile_Whispars:
                    final Intent profileIntent = new Intent(context, ProfileActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing ProfileActivity in the task is
                    // reused and gets the new URI through onNewIntent instead of a second copy
                    // being stacked.
                    profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP  | Intent.FLAG_ACTIVITY_NEW_TASK);
                    profileIntent.setAction(Intent.ACTION_VIEW);
                    profileIntent.setData(uriMatch.uri);

                    context.startActivity(profileIntent);
                    break;
                default:
                    // Matched types without a case here are only logged.
                    logger.info("Unhandled url: {}", uriMatch);
                    break;
            }
        }

    }

    /**
     * Builds MainActivity on the MyProfile URI followed by targetActivities in order; for example
     * (A, B) shows B, with A and then MainActivity behind it.
     */
    private void startTaskWith(Class<? extends BaseActivity>... targetActivities)
    {
        startTaskStack(createProfileIntent(), targetActivities);
    }

    private void startSettingsTask(Class<? extends BaseActivity> targetActivity)
    {
        // Generic arrays cannot be created directly, so a raw Class array carries the single
        // target into the varargs call.
        Class<? extends BaseActivity>[] classes = new Class[1];
        classes[0] = targetActivity;

        startTaskStack(createMainIntent(WhisparUris.UriType.Settings.buildUri()), classes);

    }

    /**
     * Intents are stacked in the order given and started together: the last is shown and Back
     * walks toward baseTask. Only baseTask carries a URI or flags, and each stacked activity gets
     * a bare explicit intent.
     */
    private void startTaskStack(Intent baseTask, Class<? extends BaseActivity>...taskStack)
    {

        // Simulate hierarchy stack intents
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(baseTask);
        for(Class<? extends BaseActivity> nextTask : taskStack) {
            Intent task = new Intent(context, nextTask);
            stackBuilder.addNextIntent(task);
        }
        stackBuilder.startActivities();
    }

    private Intent createIntent(Class<?> target) {
        final Intent intent = new Intent(context, target);
        // CLEAR_TOP finishes the activities above an existing instance of target in its task
        // instead of adding another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent createMainIntent(final Uri uri) {
        final Intent intent = createIntent(MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // uri may be null; the ProfileComplete case passes null.
        intent.setData(uri);
        return intent;
    }

    private Intent createProfileIntent() {
        return createMainIntent(WhisparUris.UriType.MyProfile.buildUri());
    }

    @SuppressWarnings("unchecked")
    public final void onUriOpened(Uri uri) {
        // This is stored before the null check, so a null uri resets currentUri and does nothing
        // else.
        currentUri = uri;
        logger.debug("currently open uri {}", uri);

        if(uri != null) {
            WhisparUris.UriMatch match = WhisparUris.match(uri);

            // match is null for URIs without a route; only the help type sets the flag that
            // openUri reads.
            if(match != null && match.type == WhisparUris.UriType.MyProfile_RecordAudioProfile_Help) {
                preferences.putBoolean("audioProfileLearnAnimationSeen", true);
            }

            notificationService.getDisplayedPrompts();

            // Cancel the notifications shown for this uri
            String uriString = uri.toString();
            NotificationManager notificationManager = (NotificationManager) notificationService.context2.getSystemService(Context.NOTIFICATION_SERVICE);
            // displayedPrompts maps a URI string to the tags of notifications shown for it.
            // Removing the entry and cancelling each tag with id 0 clears those notifications, and
            // the map is saved only when an entry was removed.
            ArrayList<String> tags = (ArrayList<String>) notificationService.displayedPrompts.remove(uriString);
            if (tags != null) {
                for (String tag : tags) {
                    notificationManager.cancel(tag, 0);
                }
                notificationService.saveDisplayedPrompts();
            }

            // Runs for every non-null uri, whether or not any notification was cancelled.
            whisparManager.handleNotificationUri(uri);
        }
    }
}
