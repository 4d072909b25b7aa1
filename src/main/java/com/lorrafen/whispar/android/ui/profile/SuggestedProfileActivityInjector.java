/*
 * Dagger members injector for SuggestedProfileActivity. It works like the ProfileActivity injector
 * but with ten providers. First the six base-activity members are set through
 * BaseActivityMembersInjector. Then six activity fields are filled from provider.get() calls. The
 * bus and deep link router providers serve both phases. A null activity throws before any
 * injection happens.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class SuggestedProfileActivityInjector implements dagger.MembersInjector<SuggestedProfileActivity> {
    /**
     * Providers are stored, not instances, so each injectMembers call asks every provider again.
     */
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider;
    private final javax.inject.Provider<PollingScheduler> pollingSchedulerProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider;
    private final javax.inject.Provider<Bus> busProvider;
    private final javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider;
    private final javax.inject.Provider<SuggestionsManager> suggestionsManagerProvider;
    private final javax.inject.Provider<ProfileService2> profileServiceProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider;
    private final javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider;

    @Override
    public final void injectMembers(SuggestedProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");

        } else {

            // Base members come first. As in ProfileActivityInjector, helper names differ from
            // their providers, for example injectAppSettings with AudioRecorder and
            // injectNotificationPresenter with DeepLinkRouter.
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectAppSettings(instance, audioRecorderProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectConnectionMonitor(instance, pollingSchedulerProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectSessionManager(instance, appContextManagerProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectEventBus(instance, busProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectNotificationPresenter(instance, deepLinkRouterProvider);
            com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector.injectCallManager(instance, directCallControllerProvider);
            // navigator takes DeepLinkRouter from the same provider given to
            // injectNotificationPresenter. SuggestedProfileClickListener opens URIs through it.
            instance.navigator = deepLinkRouterProvider.get();
            // profileSettings takes the SuggestionsManager binding, despite its name.
            instance.profileSettings = suggestionsManagerProvider.get();
            instance.profileService = profileServiceProvider.get();
            // profileNameFormatter takes ProfileDateFormatter.
            instance.profileNameFormatter = profileDateFormatterProvider.get();
            // A second get() on the bus provider. It is the same object as the base event bus only
            // if the binding is scoped.
            instance.eventBus = busProvider.get();
            // profileUtils takes SpacingCalculator.
            instance.profileUtils = spacingCalculatorProvider.get();
        }
    }

    /**
     * Every provider is asserted non-null, but only when Java assertions are enabled. Otherwise a
     * null provider shows up as a failure at get() time.
     */
    private SuggestedProfileActivityInjector(javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider, javax.inject.Provider<PollingScheduler> pollingSchedulerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider, javax.inject.Provider<Bus> busProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider, javax.inject.Provider<SuggestionsManager> suggestionsManagerProvider, javax.inject.Provider<ProfileService2> profileServiceProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider, javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider) {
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
        assert suggestionsManagerProvider != null;
        this.suggestionsManagerProvider = suggestionsManagerProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert profileDateFormatterProvider != null;
        this.profileDateFormatterProvider = profileDateFormatterProvider;
        assert spacingCalculatorProvider != null;
        this.spacingCalculatorProvider = spacingCalculatorProvider;
    }

    /**
     * The only public way to build this injector. It forwards all ten providers in constructor
     * order, and each has a distinct type.
     */
    public static dagger.MembersInjector<SuggestedProfileActivity> create(javax.inject.Provider<com.lorrafen.whispar.android.util.recording.AudioRecorder> audioRecorderProvider, javax.inject.Provider<PollingScheduler> pollingSchedulerProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.AppContextManager> appContextManagerProvider, javax.inject.Provider<Bus> busProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<com.lorrafen.whispar.android.service.call.DirectCallController> directCallControllerProvider, javax.inject.Provider<SuggestionsManager> suggestionsManagerProvider, javax.inject.Provider<ProfileService2> profileServiceProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider, javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider) {
        return new SuggestedProfileActivityInjector(audioRecorderProvider, pollingSchedulerProvider, appContextManagerProvider, busProvider, deepLinkRouterProvider, directCallControllerProvider, suggestionsManagerProvider, profileServiceProvider, profileDateFormatterProvider, spacingCalculatorProvider);
    }
}
