/*
 * Stores a set of new-whispar pushes in the key-value store and turns that set into one Android
 * notification. showNotification, or updateNotificationAsync, reads the set back through
 * loadNotifications. It then either cancels the notification, when nothing is stored, or rebuilds
 * it in full. handleNotificationUri trims the stored set when a whispars or profile-whispars URI
 * is opened, then refreshes the notification. WhisparNotifierInjector fills the fields, so every
 * method needs injection done first.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageNotificationHelper;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;
import com.lorrafen.whispar.android.service.background.NewWhisparsNotifications;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import java.util.Collection;

public final class WhisparNotifier extends ImageNotificationHelper {
	
	Context context3;
	WhisparManager whisparStore;
	KeyValueStore cache2;
	WhisparUris uris;
	ProfileDateFormatter formatter;
	AnalyticsTracker analytics;
	
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Runs showNotification on the shared AsyncTask thread pool, so the store read and the
	 * notification build happen off the calling thread.
	 */
	public final void updateNotificationAsync() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override public final void run() {
				showNotification();
			}
		});
	}
	
	public final void showNotification() {
		NewWhisparsNotifications notifications = loadNotifications();
		NotificationManager notificationManager = (NotificationManager)context3.getSystemService(Context.NOTIFICATION_SERVICE);
		// A missing or empty set removes any notification already shown, instead of posting an
		// empty one.
		if( notifications == null || notifications.getWhispars().isEmpty() ) {
			notificationManager.cancel(R.id.notification_new_whispars); return;
		}
		
		NotificationCompat.Builder notification = new NotificationCompat.Builder(context3);
		notification.setSmallIcon(R.drawable.ic_whispar_notification);
		notification.setColor(android.support.v4.content.ContextCompat.getColor(context3, R.color.purple));
		notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		notification = notification.setAutoCancel(true);
		notification.setPriority(Notification.PRIORITY_DEFAULT);
		// Groups the whispars by sender profile; the size of each group gives the per-name counts
		// used in the multi-profile summary.
		Multimap<String, WhisparPushDto> whisparsByProfile = notifications.findUniqueProfiles();
		Bitmap profileAvatar; Uri tapToOpenUri;
		
		if( notifications.isSingleProfile() ) {
			ProfileResponseDto account = whisparsByProfile.values().iterator().next().getOtherProfile();
			notification.setContentTitle(formatter.formatFirstName(account));
			// Uses the clear main image only when the profile allows it, otherwise the blurred
			// one; if no bitmap comes back, the large icon stays unset.
			profileAvatar = loadThumbnail(account.isClearImageAllowed() ? account.getFullGallery().getMainProfileImage() : account.getFullGallery().getMainProfileImageBlurred());
			if( profileAvatar != null ) notification.setLargeIcon(profileAvatar);
			tapToOpenUri = WhisparUris.profileWhisparsUri(account.getKey());
		}else {
			int whisparCount = notifications.getWhispars().size();
			notification.setContentTitle(context3.getResources().getQuantityString(R.plurals.notification_new_whispars_content_title, whisparCount, whisparCount));
			tapToOpenUri = WhisparUris.UriType.Whispars.buildUri();
		}
		
		// The launch URI carries analytics data. With exactly one whispar it uses that whispar's
		// own label, otherwise WhisparsSingle or WhisparsMultiple, and the whispar count is the
		// value. The same URI backs the click intent, the dismiss intent and the show event.
		Uri uri = buildLaunchUri(tapToOpenUri, null, "Notification", notifications.getWhispars().size() == 1 ? notifications.getWhispars().get(0).getAnalyticsLabel() :
				notifications.isSingleProfile() ? "WhisparsSingle" : "WhisparsMultiple", Long.valueOf(notifications.getWhispars().size()));
		
		if( notifications.getWhispars().size() == 1 ) {
			notification.setContentText(notifications.getWhispars().get(0).getNotificationText());
		}else {
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			// Lines are added in reverse of the stored list order; with several senders, each line
			// starts with the sender's first name and a colon.
			for( WhisparPushDto dto : Lists.reverse(notifications.getWhispars()) ) {
				inboxStyle.addLine(notifications.isSingleProfile() ? dto.getNotificationText() : formatter.formatFirstName(dto.getOtherProfile()) + ": " + dto.getNotificationText());
			}
			
			if( notifications.isSingleProfile() ) {
				int whisparCount = notifications.getWhispars().size();
				String content = context3.getResources().getQuantityString(R.plurals.notification_new_whispars_single_content_text, whisparCount, whisparCount);
				notification.setContentText(content);
				inboxStyle.setSummaryText(content);
			}else {
				StringBuilder newWhisparsContent = new StringBuilder();
				// Builds a comma-separated list of senders, adding a count when a sender has more
				// than one; e.g. two whispars from one profile and one from another give "First
				// (2), Second".
				for( Collection<WhisparPushDto> sub : whisparsByProfile.asMap().values() ) {
					if( newWhisparsContent.length() > 0 ) newWhisparsContent.append(", ");
					ProfileResponseDto account = sub.iterator().next().getOtherProfile();
					newWhisparsContent.append(formatter.formatFirstName(account));
					if( sub.size() > 1 )  newWhisparsContent.append(" (").append(sub.size()).append(')');
				}
				notification.setContentText(newWhisparsContent);
			}
			
			notification.setStyle(inboxStyle);
		}
		notification.setContentIntent(createPendingIntent(GcmNotificationIntentHandlerService.NotificationAction.CLICKED, uri));
		notification.setDeleteIntent(createPendingIntent(GcmNotificationIntentHandlerService.NotificationAction.DISMISSED, uri));
		analytics.trackUriEvent(uri, AnalyticsTracker.InteractionType.show);
		// Posting with the same null tag and fixed id replaces any earlier new-whispars
		// notification rather than adding a second one.
		notificationManager.notify(null, R.id.notification_new_whispars, notification.build());
	}
	
	public final void saveNotifications(NewWhisparsNotifications notifications) {
		cache2.putObject("notificationsNewGenericWhisparsV2", notifications);
	}
	
	public final NewWhisparsNotifications loadNotifications() {
		NewWhisparsNotifications result = null;
		try {
			result = cache2.get("notificationsNewGenericWhisparsV2", NewWhisparsNotifications.class);
		}catch(Exception ex) {
			cache2.remove("notificationsNewGenericWhisparsV2");
		}
		
		return result;
	}
	
	public final void handleNotificationUri(Uri uri) {
		NewWhisparsNotifications notifications = loadNotifications();
		if( notifications != null ) {
			WhisparUris.UriMatch um = WhisparUris.match(uri);
			// Opening the whispars list clears the whole set. Opening one profile's whispars drops
			// only that profile's entries and saves the rest. Any other URI, or one that does not
			// match, leaves the set as it is.
			if( um != null && um.type == WhisparUris.UriType.Whispars ) {
				cache2.remove("notificationsNewGenericWhisparsV2");
				updateNotificationAsync();
			}else if( um != null && um.type == WhisparUris.UriType.Profile_Whispars ) {
				notifications.removeWhisparsByProfileKey(um.getPathParam());
				saveNotifications(notifications);
				updateNotificationAsync();
			}
		}
	}
}
