/*
 * Dagger factory for SuggestionsManager that constructs a new instance on every get call. It
 * resolves the ApiCaller, ProfileCache, AnalyticsTracker and Bus immediately. The WhisparManager
 * provider is passed through unresolved, and SuggestionsManager calls get on it later.
 */
package com.lorrafen.whispar.android.service;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsManagerProvider implements Factory<SuggestionsManager> {
    private final Provider<ApiCaller> apiCallerProvider;
    private final Provider<ProfileCache> suggestionCacheProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Called profileCacheProvider here and profileCache inside SuggestionsManager, though it
     * supplies a WhisparManager; updateSuggestionState is where it is read.
     */
    private final Provider<WhisparManager> profileCacheProvider;
    private final Provider<Bus> eventBusProvider;

    @Override
    public final SuggestionsManager get() {
        // Arguments follow the SuggestionsManager constructor order: ApiCaller, ProfileCache,
        // AnalyticsTracker, WhisparManager provider, Bus.
        return new SuggestionsManager(apiCallerProvider.get(),
                suggestionCacheProvider.get(),
                analyticsProvider.get(),
                profileCacheProvider,
                eventBusProvider.get());
    }

    private SuggestionsManagerProvider(Provider<ApiCaller> apiCallerProvider,
                                       Provider<ProfileCache> suggestionCacheProvider,
                                       Provider<AnalyticsTracker> analyticsProvider,
                                       Provider<WhisparManager> profileCacheProvider,
                                       Provider<Bus> eventBusProvider) {
        // These assertions check for null only when enabled; otherwise a null provider surfaces
        // when get is called.
        assert apiCallerProvider != null;
        this.apiCallerProvider = apiCallerProvider;
        assert suggestionCacheProvider != null;
        this.suggestionCacheProvider = suggestionCacheProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert profileCacheProvider != null;
        this.profileCacheProvider = profileCacheProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * The only way to get an instance, as the constructor is private.
     */
    public static Factory<SuggestionsManager> create(Provider<ApiCaller> apiCallerProvider,
                                                     Provider<ProfileCache> suggestionCacheProvider,
                                                     Provider<AnalyticsTracker> analyticsProvider,
                                                     Provider<WhisparManager> profileCacheProvider,
                                                     Provider<Bus> eventBusProvider) {
        return new SuggestionsManagerProvider(apiCallerProvider,
                suggestionCacheProvider,
                analyticsProvider,
                profileCacheProvider,
                eventBusProvider);
    }
}
