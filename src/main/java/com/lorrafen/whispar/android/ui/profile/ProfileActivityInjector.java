/*
 * Dagger members injector for ProfileActivity. It holds thirteen providers and fills the activity
 * in two phases. First, the base-activity members are set through BaseActivityMembersInjector.
 * Then the activity's own fields are assigned from provider.get() calls. The bus, deep link router
 * and app context manager providers feed both phases. Instances come only from the private
 * constructor through create, which wires each provider once and reuses it on every injection.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class ProfileActivityInjector implements dagger.MembersInjector<ProfileActivity> {
    /**
     * Each field holds a provider, not an instance. A fresh get() call happens on every
     * injectMembers call, so the instance each activity receives depends on how the binding is
     * scoped.
     */
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider;
    private final javax.inject.Provider<PollingScheduler> pollingSchedulerProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider;
    private final javax.inject.Provider<Bus> busProvider;
    private final javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider;
    private final javax.inject.Provider<WhisparUris> whisparUrisProvider;
    private final javax.inject.Provider<ProfileService2> profileServiceProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.ScreenSeenTracker> screenSeenTrackerProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.AssetCatalog> assetCatalogProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileCompletenessChecker> profileCompletenessCheckerProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.whispar.WhisparManager> whisparManagerProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider;

    @Override
    public final void injectMembers(ProfileActivity instance) {
        // A null activity fails fast with a NullPointerException, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");

        } else {

            // Base members are set before the activity's own fields. The helper names do not match
            // the providers they get: injectAppSettings takes AudioRecorder,
            // injectConnectionMonitor takes PollingScheduler, injectSessionManager takes
            // AppContextManager and injectNotificationPresenter takes DeepLinkRouter. Keep this
            // pairing when reordering arguments.
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectAppSettings(instance, audioRecorderProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectConnectionMonitor(instance, pollingSchedulerProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectSessionManager(instance, appContextManagerProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectEventBus(instance, busProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectNotificationPresenter(instance, deepLinkRouterProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectCallManager(instance, directCallControllerProvider);
            // Field names and provider types do not match one to one. navigator takes the
            // DeepLinkRouter, deepLinkRouter takes WhisparUris, hintStore takes
            // ScreenSeenTracker and unlockHintService takes AssetCatalog. Match by
            // provider when editing.
            instance.navigator = deepLinkRouterProvider.get();
            instance.deepLinkRouter = whisparUrisProvider.get();
            // profileService takes the ProfileService2 binding.
            instance.profileService = profileServiceProvider.get();
            // sessionService gets its own get() from the same AppContextManager provider already
            // passed to injectSessionManager. Both refer to one object only if that binding is
            // scoped.
            instance.sessionService = appContextManagerProvider.get();
            instance.hintStore = screenSeenTrackerProvider.get();
            instance.unlockHintService = assetCatalogProvider.get();
            // profileRules takes ProfileCompletenessChecker. BidirectionalQuestionsListener calls
            // hasFeature on it to decide on the questions limit.
            instance.profileRules = profileCompletenessCheckerProvider.get();
            // whisparDataSource takes WhisparManager. Its sessionFor results are what
            // BidirectionalQuestionsListener scans for suggestion questions.
            instance.whisparDataSource = whisparManagerProvider.get();
            // profileNameFormatter takes ProfileDateFormatter, despite its name.
            instance.profileNameFormatter = profileDateFormatterProvider.get();
            // eventBus is a second get() on the bus provider that injectEventBus also used, so a
            // single shared bus depends on the binding's scope.
            instance.eventBus = busProvider.get();
        }
    }

    /**
     * Each provider is asserted non-null before it is stored. The check runs only when Java
     * assertions are enabled; otherwise a null provider fails later, at its first get() in
     * injectMembers.
     */
    private ProfileActivityInjector(javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider, javax.inject.Provider<PollingScheduler> pollingSchedulerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider, javax.inject.Provider<Bus> busProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider, javax.inject.Provider<WhisparUris> whisparUrisProvider, javax.inject.Provider<ProfileService2> profileServiceProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.ScreenSeenTracker> screenSeenTrackerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AssetCatalog> assetCatalogProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileCompletenessChecker> profileCompletenessCheckerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.whispar.WhisparManager> whisparManagerProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider) {
        assert audioRecorderProvider != null;
        this.audioRecorderProvider = audioRecorderProvider;
        assert pollingSchedulerProvider != null;
        this.pollingSchedulerProvider = pollingSchedulerProvider;
        assert appContextManagerProvider != null;
        this.appContextManagerProvider = appContextManagerProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert deepLinkRouterProvider != null;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        assert directCallControllerProvider != null;
        this.directCallControllerProvider = directCallControllerProvider;
        assert whisparUrisProvider != null;
        this.whisparUrisProvider = whisparUrisProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert screenSeenTrackerProvider != null;
        this.screenSeenTrackerProvider = screenSeenTrackerProvider;
        assert assetCatalogProvider != null;
        this.assetCatalogProvider = assetCatalogProvider;
        assert profileCompletenessCheckerProvider != null;
        this.profileCompletenessCheckerProvider = profileCompletenessCheckerProvider;
        assert whisparManagerProvider != null;
        this.whisparManagerProvider = whisparManagerProvider;
        assert profileDateFormatterProvider != null;
        this.profileDateFormatterProvider = profileDateFormatterProvider;
    }

    /**
     * The only way to build this injector, because the constructor is private. Arguments are
     * passed straight through in the same order, and all thirteen share types with no overlap.
     * Even so, adding a provider means updating the fields, the constructor and this method
     * together.
     */
    public static dagger.MembersInjector<ProfileActivity> create(javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider, javax.inject.Provider<PollingScheduler> pollingSchedulerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider, javax.inject.Provider<Bus> busProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider, javax.inject.Provider<WhisparUris> whisparUrisProvider, javax.inject.Provider<ProfileService2> profileServiceProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.ScreenSeenTracker> screenSeenTrackerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AssetCatalog> assetCatalogProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileCompletenessChecker> profileCompletenessCheckerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.whispar.WhisparManager> whisparManagerProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider) {
        return new ProfileActivityInjector(audioRecorderProvider, pollingSchedulerProvider, appContextManagerProvider, busProvider, deepLinkRouterProvider, directCallControllerProvider, whisparUrisProvider, profileServiceProvider, screenSeenTrackerProvider, assetCatalogProvider, profileCompletenessCheckerProvider, whisparManagerProvider, profileDateFormatterProvider);
    }
}
