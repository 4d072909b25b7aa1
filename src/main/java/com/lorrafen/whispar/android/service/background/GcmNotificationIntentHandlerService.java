/*
 * Handles the intents fired when a whispar notification is tapped or dismissed. The intent's data
 * URI carries two query parameters: a notificationTag and a launchUri. The tag is first removed
 * from the prompt service's list of displayed prompts, which is kept under the launch URI. Then
 * the intent action decides what happens next. A click is tracked and the destination is opened. A
 * dismissal is tracked, and a Whispars or Profile_Whispars destination is handed to the whispar
 * notifier.
 */
package com.lorrafen.whispar.android.service.background;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmNotificationIntentHandlerService extends IntentService {

	private static final Logger LOG = LoggerFactory
			.getLogger(GcmNotificationIntentHandlerService.class);

	@Inject
	AnalyticsTracker analytics;

	@Inject
	DeepLinkRouter navigator;

	@Inject
	PromptNotificationService promptService;

	@Inject
	WhisparUris linkParser;

	@Inject
	WhisparNotifier whisparNotifications;

	public GcmNotificationIntentHandlerService() {
		super("GcmNotificationAnalyticsService");

		// Injection runs in the constructor, before onCreate, so
		// ApplicationComponentHolder.component must already be set when the system creates this
		// service.
		ApplicationComponentHolder.component.inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if(intent != null) {
			LOG.trace("Handling intent {}", intent);

			final String action = intent.getAction();

			final Uri data = intent.getData();
			// data is used without a null check, so every click and dismiss intent must carry a
			// data URI.
			String notificationTag = data.getQueryParameter(
					"notificationTag");
			// launchUri must be present, since Uri.parse does not accept null.
			final Uri destination = Uri.parse(data.getQueryParameter(
					"launchUri"));

			WhisparUris.UriMatch destinationMatch = WhisparUris.match(
					destination);

			// remove it from the prompts notifications
			if(notificationTag != null) {
				// Load the stored state on first use before editing; save only if a tag was
				// actually removed.
				promptService.getDisplayedPrompts();

				String launchUri = destination.toString();

				// Lists are keyed by the launch URI as a string, so the key must equal
				// destination.toString() exactly for the tag to be found.
				ArrayList<String> list = promptService.displayedPrompts.get(launchUri);
				if(list != null) {

					// remove returns false when the tag was not listed, and the save is then
					// skipped.
					if(list.remove(notificationTag)) {
						promptService.saveDisplayedPrompts();
					}
				}
			}

			// Switching on a null String throws, so the action must be set. Any other action only
			// gets the tag removal above.
			switch(action) {
			case "com.lorrafen.whispar.android.action.WHISPARS_NOTIFICATION_CLICKED":
				// trackingEvent is private to the enum but reachable here because the enum is
				// nested in this class.
				analytics.trackUriEvent(intent.getData(),
						NotificationAction.CLICKED.trackingEvent);

				// go to the destination
				navigator.openUri(destination);
				break;
			case "com.lorrafen.whispar.android.action.WHISPARS_NOTIFICATION_DISMISSED":
				analytics.trackUriEvent(intent.getData(),
						NotificationAction.DISMISSED.trackingEvent);

				// Only a matched destination of one of the two whispar list types reaches the
				// notifier. A null match, or any other type, does nothing.
				if(destinationMatch != null) {

					switch(destinationMatch.type) {
					case Whispars:
						//$FALL-THROUGH$
					case Profile_Whispars:
						whisparNotifications.handleNotificationUri(destinationMatch.uri);
						break;
					default:
						// do nothing
						break;
					}
				}
				break;
			}
		}
	}

	/**
	 * Pairs each action string with its analytics interaction type. The strings repeat the
	 * literals in the switch above, so both places must change together.
	 */
	public enum NotificationAction {
		CLICKED("com.lorrafen.whispar.android.action.WHISPARS_NOTIFICATION_CLICKED",
				AnalyticsTracker.InteractionType.click),
		DISMISSED("com.lorrafen.whispar.android.action.WHISPARS_NOTIFICATION_DISMISSED",
				AnalyticsTracker.InteractionType.dismiss);

		public String actionName;

		private AnalyticsTracker.InteractionType trackingEvent;

		NotificationAction(String actionName, AnalyticsTracker.InteractionType type) {
			this.actionName = actionName;
			this.trackingEvent = type;
		}
	}
}
