/*
 * Ends a user session and wipes local user state by reaching into many other services. logout
 * marks the device logged out, drops the auth token, empties and saves the pending API request
 * queue, tracks an analytics event for the trigger and posts a TriggerHolder on the event bus.
 * clearUserData separately resets the app context and clears caches, notifications, shown prompts,
 * queued alerts, the subscription marker, tasks, screen tracking and notification flags; logout
 * does not call it. Most collaborators are fetched from providers at call time. The fields are
 * package-private and filled by the members injector that SessionManagerFactory runs on each new
 * instance.
 */
package com.lorrafen.whispar.android.service;

import android.app.NotificationManager;
import android.content.Context;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiCallerRequestQueue;
import com.lorrafen.whispar.android.service.api.AuthTokenInfo;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import javax.inject.Provider;

public final class SessionManager {

    /**
     * deletes the login credentials and invalidates the session. does not remove the apikey from the server.
     */
    public final void logout(TriggerHolder.Trigger trigger) {
    	deviceSettings.setLoggedIn(false);
    	ApiCaller caller = apiCallerProvider.get();
		caller.setAuthToken((AuthTokenInfo) null);
		ApiCallerRequestQueue queue = caller.requestQueue;
        // Pending requests are discarded without being sent, and the emptied queue is then saved.
        queue.requests.clear();
        queue.saveRequests();

		AnalyticsTracker.AnalyticsEvent analyticsEvent;
		switch (trigger) {
			case USER_TRIGGERED:
				analyticsEvent = AnalyticsTracker.AnalyticsEvent.Auth_Logout_UserTriggered;
				break;
			case DELETED_PROFILE:
				analyticsEvent = AnalyticsTracker.AnalyticsEvent.Auth_Deleted_Profile;
				break;
			case IMPLICIT:
				analyticsEvent = AnalyticsTracker.AnalyticsEvent.Auth_Logout_Implicit;
				break;
			// Any trigger without its own case is tracked as an implicit logout.
			default:
				analyticsEvent = AnalyticsTracker.AnalyticsEvent.Auth_Logout_Implicit;
				break;
		}
		analytics.trackEvent(analyticsEvent, null, null);

		// Posted last, after the state changes above, so subscribers react to a session that is
		// already cleared.
		eventBus.post(new TriggerHolder(trigger));
    }

    public final void clearUserData() {
		deviceSettings.setContext(null);
		// clearCaches is synchronized on this manager, so two clearCaches calls cannot overlap,
		// but the rest of clearUserData is not synchronized.
		clearCaches();

		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// Key names removed here and below must match the ones the owning services write; if a key
		// is renamed there, its data is left behind.
		promptNotificationService.storage.remove("shownPrompts");

		AlertNotificationMessageService alertService = alertServiceProvider.get();
		alertService.getNotificationQueue().clear();
        alertService.saveNotificationQueue();
		subscriptionStoreProvider.get().preferences.remove("lastSentSubscription");

		TaskManager taskQueue = taskQueueProvider.get();
		taskQueue.tasks.clear();
		// The tasks are cleared and the worker is set to IDLE before the task store is saved.
		taskQueue.setState(TaskManager.WorkerState.IDLE);
		taskQueue.saveStoredTasks();

        ScreenSeenTracker seenTracker = sessionStoreProvider.get();
        // screenCounts may be null, so it is checked first, while screenTimes is cleared without a
        // check.
        if (seenTracker.screenCounts != null) {
            seenTracker.screenCounts.clear();
        }
        seenTracker.screenTimes.clear();
        seenTracker.storage.remove("seenScreensTimes");
        seenTracker.storage.remove("seenScreens");

		KeyValueStore notificationStore = notificationStoreProvider.get();
		notificationStore.remove("notificationsNewGenericWhisparsV2");
        notificationStore.remove("hasNewSuggestionDeclined");
    }

    public final synchronized void clearCaches() {
        databaseProvider.get().clear();
        fileCacheProvider.get().clearSuggestions();
        whisparCacheProvider.get().refreshContactLists();
    }

	Provider<ApiCaller> apiCallerProvider;

	Provider<SuggestionsManager> fileCacheProvider;

	Provider<ProfileCache> databaseProvider;

	Provider<WhisparManager> whisparCacheProvider;

	Provider<KeyValueStore> notificationStoreProvider;

	Provider<AlertNotificationMessageService> alertServiceProvider;

	Provider<BillingManager> subscriptionStoreProvider;

	Provider<TaskManager> taskQueueProvider;

	Provider<ScreenSeenTracker> sessionStoreProvider;

	AnalyticsTracker analytics;

	MainThreadBusPoster eventBus;

	Context context;

	PromptNotificationService promptNotificationService;

	AppContextManager deviceSettings;
}
