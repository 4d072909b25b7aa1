/*
 * Shows a server prompt as a system notification and records which notification tags were shown
 * for each prompt URI. showPrompt tracks a show event, builds the notification with sound,
 * auto-cancel, and click and dismiss intents that carry a launch URI, maps the prompt's priority,
 * and adds a large icon when an image is given. Before posting, it appends the tag to the list
 * kept under the prompt's URI in a map loaded lazily from storage under "shownPrompts" and saved
 * back at once. Notifications are posted with the prompt's tag and id 0, so a later prompt with
 * the same tag replaces the earlier one.
 */
package com.lorrafen.whispar.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.push.NotificationPriorityDto;
import at.lorrafen.t4d.shared.user.dto.push.PromptDto;

import com.google.common.base.Strings;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PromptNotificationService extends ImageNotificationHelper {
    private static final Logger LOG = LoggerFactory.getLogger(PromptNotificationService.class);

    public Context context2;
    KeyValueStore storage;
    public DisplayedPromptNotifications displayedPrompts;

    /**
     * Maps each server priority to the platform constant; showPrompt falls back to 0, the value of
     * PRIORITY_DEFAULT, for any priority not in this map.
     */
    private static Map<NotificationPriorityDto, Integer> PRIORITY_LEVELS = com.google.common.collect.ImmutableMap.of(
                    NotificationPriorityDto.MAX, Notification.PRIORITY_MAX,
                    NotificationPriorityDto.HIGH, Notification.PRIORITY_HIGH,
                    NotificationPriorityDto.DEFAULT, Notification.PRIORITY_DEFAULT,
                    NotificationPriorityDto.LOW, Notification.PRIORITY_LOW,
                    NotificationPriorityDto.MIN, Notification.PRIORITY_MIN
            );

    @Keep
    public static class DisplayedPromptNotifications extends HashMap<String, ArrayList<String>> {

    }

    /**
     * Reads storage only while nothing is cached; a missing stored entry gives an empty map, and
     * later calls return the cached instance.
     */
    public final DisplayedPromptNotifications getDisplayedPrompts() {
        if (this.displayedPrompts != null) {
            return displayedPrompts;
        }

        this.displayedPrompts = storage.get("shownPrompts", DisplayedPromptNotifications.class);
        if (displayedPrompts == null) {
            this.displayedPrompts = new DisplayedPromptNotifications();
        }

        return displayedPrompts;
    }

    /**
     * Writes the cached field as it stands, so call it after getDisplayedPrompts has loaded the
     * map; showPrompt does so.
     */
    public final void saveDisplayedPrompts() {
        storage.putObject("shownPrompts", this.displayedPrompts);
    }

    public final void showPrompt(PromptDto prompt) {
        String contentTitle = prompt.getTitle();
        String contentText = prompt.getBody();
        // Used only as the key under which shown tags are recorded and in the log line below.
        Uri notificationKey = Uri.parse(prompt.getUri());
        // Built from the prompt URI, its tag, the label "Notification" and its analytics label,
        // then reused for the show event and both intents.
        Uri launchUri = buildLaunchUri(Uri.parse(prompt.getUri()),
                prompt.getTag(), "Notification", prompt.getAnalyticsLabel(), null);
        analytics.trackUriEvent(launchUri,
                AnalyticsTracker.InteractionType.show);

        // Example: LOW maps to PRIORITY_LOW, while a priority missing from the map gives null here
        // and falls back to 0.
        Integer priority = PRIORITY_LEVELS.get(prompt.getPriority());
        if (priority == null) {
            priority = 0;
        }

        android.support.v4.app.NotificationCompat.Builder notificationBuilder = new android.support.v4.app.NotificationCompat.Builder(context2)
                .setSmallIcon(R.drawable.ic_whispar_notification);

        notificationBuilder.setColor(context2.getResources().getColor(R.color.purple));

        notificationBuilder
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH);

        // Set the Title and Content
        notificationBuilder.setContentTitle(contentTitle)
                .setTicker(contentText)
                .setContentText(contentText);

        // Sent when the user clicks the notification
        notificationBuilder.setContentIntent(createPendingIntent(GcmNotificationIntentHandlerService.NotificationAction.CLICKED, launchUri));

        // Sent when the user dismisses the notification
        notificationBuilder.setDeleteIntent(createPendingIntent(GcmNotificationIntentHandlerService.NotificationAction.DISMISSED, launchUri));

        // Replaces the PRIORITY_HIGH set above, so the mapped priority is the one the notification
        // carries.
        notificationBuilder.setPriority(priority);

        // Only a non-null, non-empty image adds a large icon.
        if (!Strings.isNullOrEmpty(prompt.getImage())) {
            Uri imageUri = Uri.parse(prompt.getImage());
            // Relative image paths go through urlResolver; absolute URIs are used as given.
            if (!imageUri.isAbsolute()) {
                imageUri =  urlResolver.resolveImageUri(prompt.getImage());
            }

            LOG.trace("Loading large icon {}", imageUri);
            // loadBitmap returns the bitmap directly, so the image is loaded before the
            // notification is posted.
            notificationBuilder.setLargeIcon(loadBitmap(imageUri));
        }

        NotificationManager mNotifyMgr = (NotificationManager) context2.getSystemService(
                Context.NOTIFICATION_SERVICE);
        LOG.debug("Showing notification with key/tag {} and id {}", notificationKey, prompt.getTag());

        // The tag identifies the notification both in the recorded list and in the notify call.
        String id = prompt.getTag();

        final DisplayedPromptNotifications displayedPrompts = this.getDisplayedPrompts();
        String key = notificationKey.toString();

        // The first prompt for a URI creates its list; later prompts for the same URI append to
        // it.
        ArrayList<String> promptsOfKey = displayedPrompts.get(key);
        if (promptsOfKey == null) {
            promptsOfKey = new ArrayList<String>();
            displayedPrompts.put(key, promptsOfKey);
        }

        promptsOfKey.add(id);
        // Persists the updated record before the notification is posted.
        this.saveDisplayedPrompts();

        // Tag plus id 0 identify the notification, so posting another prompt with the same tag
        // replaces this one rather than adding a second.
        mNotifyMgr.notify(prompt.getTag(), 0, notificationBuilder.build());
    }
}
