/*
 * Dagger members injector for SessionManager, built from fourteen providers. On each injectMembers
 * call, five dependencies are resolved at once and stored as instances: the AppContextManager, the
 * MainThreadBusPoster, the AnalyticsTracker, the Android Context and the
 * PromptNotificationService. The other nine are stored as the Provider objects themselves, so
 * SessionManager decides when, and whether, those objects are obtained. Instances come from the
 * static create method, which passes its arguments to the private constructor in the same order.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManagerMembersInjector implements MembersInjector {
    /**
     * Provider fields keep the names of the constructor parameters, which differ from the
     * SessionManager fields they end up in; injectMembers shows the pairing.
     */
    private final Provider<AppContextManager> profileStore;
    private final Provider<MainThreadBusPoster> eventBus;
    private final Provider<ApiCaller> apiCaller;
    private final Provider<SuggestionsManager> suggestionsManager;
    private final Provider<ProfileCache> profileCacheProvider;
    private final Provider<WhisparManager> whisparManagerProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<AlertNotificationMessageService> alertServiceProvider;
    private final Provider<BillingManager> billingManagerProvider;
    private final Provider<TaskManager> taskManagerProvider;
    private final Provider<ScreenSeenTracker> screenSeenTrackerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PromptNotificationService> promptNotificationServiceProvider;

    @Override
    public final void injectMembers(Object object) {
        // An argument that is not a SessionManager fails the cast; a null passes the cast and is
        // rejected just below with a NullPointerException.
        SessionManager sessionManager = (SessionManager) object;
        if (sessionManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Resolved now with one get call each per injection: deviceSettings receives the
        // AppContextManager instance and eventBus receives the MainThreadBusPoster instance.
        sessionManager.deviceSettings = profileStore.get();
        sessionManager.eventBus = eventBus.get();
        // From here on the providers themselves are stored, not instances. The pairing is as
        // written: fileCacheProvider receives the SuggestionsManager provider, databaseProvider
        // the ProfileCache provider and whisparCacheProvider the WhisparManager provider.
        sessionManager.apiCallerProvider = apiCaller;
        sessionManager.fileCacheProvider = suggestionsManager;
        sessionManager.databaseProvider = profileCacheProvider;
        sessionManager.whisparCacheProvider = whisparManagerProvider;
        // notificationStoreProvider holds the KeyValueStore provider, subscriptionStoreProvider
        // the BillingManager provider, taskQueueProvider the TaskManager provider and
        // sessionStoreProvider the ScreenSeenTracker provider. None of these providers is queried
        // during injection.
        sessionManager.notificationStoreProvider = keyValueStoreProvider;
        sessionManager.alertServiceProvider = alertServiceProvider;
        sessionManager.subscriptionStoreProvider = billingManagerProvider;
        sessionManager.taskQueueProvider = taskManagerProvider;
        sessionManager.sessionStoreProvider = screenSeenTrackerProvider;
        // The last three dependencies are resolved eagerly again, so their providers are queried
        // on every injectMembers call.
        sessionManager.analytics = analyticsProvider.get();
        sessionManager.context = contextProvider.get();
        sessionManager.promptNotificationService = promptNotificationServiceProvider.get();
    }

    /**
     * Stores each provider after its assertion. No provider is queried here, so constructing the
     * injector creates no dependencies.
     */
    private SessionManagerMembersInjector(Provider<AppContextManager> profileStore,
                                          Provider<MainThreadBusPoster> eventBus,
                                          Provider<ApiCaller> apiCaller,
                                          Provider<SuggestionsManager> suggestionsManager,
                                          Provider<ProfileCache> profileCacheProvider,
                                          Provider<WhisparManager> whisparManagerProvider,
                                          Provider<KeyValueStore> keyValueStoreProvider,
                                          Provider<AlertNotificationMessageService> alertServiceProvider,
                                          Provider<BillingManager> billingManagerProvider,
                                          Provider<TaskManager> taskManagerProvider,
                                          Provider<ScreenSeenTracker> screenSeenTrackerProvider,
                                          Provider<AnalyticsTracker> analyticsProvider,
                                          Provider<Context> contextProvider,
                                          Provider<PromptNotificationService> promptNotificationServiceProvider) {
        // Each assertion guards against a null provider only when the JVM runs with assertions
        // enabled. Without them a null provider is stored and fails later: in injectMembers for
        // the eagerly resolved ones, or when SessionManager uses one of the deferred ones.
        assert profileStore != null;
        this.profileStore = profileStore;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert apiCaller != null;
        this.apiCaller = apiCaller;
        assert suggestionsManager != null;
        this.suggestionsManager = suggestionsManager;
        assert profileCacheProvider != null;
        this.profileCacheProvider = profileCacheProvider;
        assert whisparManagerProvider != null;
        this.whisparManagerProvider = whisparManagerProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert alertServiceProvider != null;
        this.alertServiceProvider = alertServiceProvider;
        assert billingManagerProvider != null;
        this.billingManagerProvider = billingManagerProvider;
        assert taskManagerProvider != null;
        this.taskManagerProvider = taskManagerProvider;
        assert screenSeenTrackerProvider != null;
        this.screenSeenTrackerProvider = screenSeenTrackerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert promptNotificationServiceProvider != null;
        this.promptNotificationServiceProvider = promptNotificationServiceProvider;
    }

    /**
     * The public entry point. Its parameters follow the private constructor's order, and because
     * each is a Provider of a distinct element type, a swapped pair would not compile.
     */
    public static MembersInjector<SessionManager> create(Provider<AppContextManager> profileStore,
                                                         Provider<MainThreadBusPoster> eventBus,
                                                         Provider<ApiCaller> apiCaller,
                                                         Provider<SuggestionsManager> suggestionsManager,
                                                         Provider<ProfileCache> profileCacheProvider,
                                                         Provider<WhisparManager> whisparManagerProvider,
                                                         Provider<KeyValueStore> keyValueStoreProvider,
                                                         Provider<AlertNotificationMessageService> alertServiceProvider,
                                                         Provider<BillingManager> billingManagerProvider,
                                                         Provider<TaskManager> taskManagerProvider,
                                                         Provider<ScreenSeenTracker> screenSeenTrackerProvider,
                                                         Provider<AnalyticsTracker> analyticsProvider,
                                                         Provider<Context> contextProvider,
                                                         Provider<PromptNotificationService> promptNotificationServiceProvider) {
        return new SessionManagerMembersInjector(profileStore,
                eventBus,
                apiCaller,
                suggestionsManager,
                profileCacheProvider,
                whisparManagerProvider,
                keyValueStoreProvider,
                alertServiceProvider,
                billingManagerProvider,
                taskManagerProvider,
                screenSeenTrackerProvider,
                analyticsProvider,
                contextProvider,
                promptNotificationServiceProvider);
    }
}
