/*
 * Dagger members injector for SuggestionsFragment. It holds one provider per dependency and, in
 * injectMembers, assigns a fresh get() result from each provider to the matching fragment field.
 * Instances are made only through create, whose eleven parameters map one to one onto the stored
 * providers. The analytics provider is the one provider that feeds two fields, screenTracker and
 * analyticsTracker.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuggestionsFragment_MembersInjector implements MembersInjector<SuggestionsFragment> {

    /**
     * Read twice per injection, once for screenTracker and once for analyticsTracker.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Supplies the uiController field.
     */
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;

    /**
     * Supplies the uriResolver field.
     */
    private final Provider<WhisparUris> whisparUrisProvider;

    private final Provider<SuggestionsManager> suggestionsManagerProvider;

    private final Provider<WhisparManager> whisparManagerProvider;

    private final Provider<AudioPlayer> audioPlayerProvider;

    private final Provider<AudioSourceFactory> audioSourceFactoryProvider;

    private final Provider<com.squareup.otto.Bus> eventBusProvider;

    private final Provider<KeyValueStore> preferencesProvider;

    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<ScreenSeenTracker> screenSeenTrackerProvider;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private SuggestionsFragment_MembersInjector(
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<DeepLinkRouter> deepLinkRouterProvider,
            Provider<WhisparUris> whisparUrisProvider,
            Provider<SuggestionsManager> suggestionsManagerProvider,
            Provider<WhisparManager> whisparManagerProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<AudioSourceFactory> audioSourceFactoryProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<ScreenSeenTracker> screenSeenTrackerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails at its first get().
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert deepLinkRouterProvider != null;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        assert whisparUrisProvider != null;
        this.whisparUrisProvider = whisparUrisProvider;
        assert suggestionsManagerProvider != null;
        this.suggestionsManagerProvider = suggestionsManagerProvider;
        assert whisparManagerProvider != null;
        this.whisparManagerProvider = whisparManagerProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert audioSourceFactoryProvider != null;
        this.audioSourceFactoryProvider = audioSourceFactoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert screenSeenTrackerProvider != null;
        this.screenSeenTrackerProvider = screenSeenTrackerProvider;
    }

    /**
     * Passes the providers on in the constructor's order; their distinct generic types turn a
     * swapped pair into a type error.
     */
    public static MembersInjector<SuggestionsFragment> create(
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<DeepLinkRouter> deepLinkRouterProvider,
            Provider<WhisparUris> whisparUrisProvider,
            Provider<SuggestionsManager> suggestionsManagerProvider,
            Provider<WhisparManager> whisparManagerProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<AudioSourceFactory> audioSourceFactoryProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<ScreenSeenTracker> screenSeenTrackerProvider) {
        // Each call returns a new injector that shares the given providers.
        return new SuggestionsFragment_MembersInjector(
                analyticsTrackerProvider, deepLinkRouterProvider, whisparUrisProvider, suggestionsManagerProvider, whisparManagerProvider, audioPlayerProvider, audioSourceFactoryProvider, eventBusProvider, preferencesProvider, profileServiceProvider, screenSeenTrackerProvider);
    }

    @Override
    public void injectMembers(SuggestionsFragment instance) {
        // Throws with a message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // screenTracker and analyticsTracker both come from analyticsTrackerProvider with
        // separate get() calls. Whether they are the same object depends on how that provider is
        // scoped.
        instance.screenTracker = analyticsTrackerProvider.get();
        // get() runs again on every injection, so whether fragments share these objects depends on
        // how each provider is scoped.
        instance.uiController = deepLinkRouterProvider.get();
        instance.uriResolver = whisparUrisProvider.get();
        instance.suggestionsManager = suggestionsManagerProvider.get();
        instance.whisparManager = whisparManagerProvider.get();
        // The fragment registers itself as this player's listener in onResume and removes itself
        // in onPause.
        instance.audioPlayer = audioPlayerProvider.get();
        instance.audioSourceFactory = audioSourceFactoryProvider.get();
        // The fragment registers on this bus in onResume for CountHolder events and unregisters in
        // onPause.
        instance.eventBus = eventBusProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        // SuggestionsFragment reads preferences in onCreate and screenSeenTracker in onCreateView,
        // so this injection must run before those callbacks.
        instance.preferences = preferencesProvider.get();
        // onRetry takes its ApiCaller and SuggestionsManager from this service instead of from the
        // injected suggestionsManager field.
        instance.profileService = profileServiceProvider.get();
        instance.screenSeenTracker = screenSeenTrackerProvider.get();
    }
}
