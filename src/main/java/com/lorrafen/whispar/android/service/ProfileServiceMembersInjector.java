/*
 * Dagger members injector for ProfileService. It keeps one Provider per injected field, and on
 * each injectMembers call it asks every provider for an instance and writes it into the matching
 * field. Instances are built through the static create method, and ProfileServiceProvider uses the
 * result to fill in each ProfileService it constructs.
 */
package com.lorrafen.whispar.android.service;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileServiceMembersInjector implements MembersInjector {
    /**
     * One provider per ProfileService field. Each is queried once per injectMembers call, so
     * whether instances are shared depends on the provider itself.
     */
    private final Provider<AppContextManager> profileStoreProvider;
    private final Provider<AuthController> sessionManagerProvider;
    private final Provider<SuggestionsManager> suggestionsManagerProvider;
    private final Provider<ApiCaller> apiCallerProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<TaskManager> taskRunnerProvider;

    @Override
    public final void injectMembers(Object object) {
        // An argument that is not a ProfileService fails the cast with ClassCastException; a null
        // passes the cast and is rejected just below.
        ProfileService profileService = (ProfileService) object;
        if (profileService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment to the package-private sessionManager and eventBus fields works only
        // because this class shares ProfileService's package.
        profileService.profileStore = profileStoreProvider.get();
        profileService.sessionManager = sessionManagerProvider.get();
        profileService.suggestionsManager = suggestionsManagerProvider.get();
        profileService.apiCaller = apiCallerProvider.get();
        profileService.eventBus = eventBusProvider.get();
        profileService.taskRunner = taskRunnerProvider.get();
    }

    private ProfileServiceMembersInjector(Provider<AppContextManager> profileStoreProvider,
                                          Provider<AuthController> sessionManagerProvider,
                                          Provider<SuggestionsManager> suggestionsManagerProvider,
                                          Provider<ApiCaller> apiCallerProvider,
                                          Provider<Bus> eventBusProvider,
                                          Provider<TaskManager> taskRunnerProvider) {
        // These null checks run only when assertions are enabled. Without them, a null provider
        // surfaces later as a NullPointerException in injectMembers.
        assert profileStoreProvider != null;
        this.profileStoreProvider = profileStoreProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert suggestionsManagerProvider != null;
        this.suggestionsManagerProvider = suggestionsManagerProvider;
        assert apiCallerProvider != null;
        this.apiCallerProvider = apiCallerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert taskRunnerProvider != null;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    /**
     * The only way to get an instance, since the constructor is private; the providers are stored
     * as given.
     */
    public static MembersInjector<ProfileService> create(Provider<AppContextManager> profileStoreProvider,
                                                         Provider<AuthController> sessionManagerProvider,
                                                         Provider<SuggestionsManager> suggestionsManagerProvider,
                                                         Provider<ApiCaller> apiCallerProvider,
                                                         Provider<Bus> eventBusProvider,
                                                         Provider<TaskManager> taskRunnerProvider) {
        return new ProfileServiceMembersInjector(profileStoreProvider,
                sessionManagerProvider,
                suggestionsManagerProvider,
                apiCallerProvider,
                eventBusProvider,
                taskRunnerProvider);
    }
}
