/*
 * Fills the five injected fields of a VoicemailTab from their providers through Dagger's
 * MembersInjector interface. create hands the providers to the private constructor. Each
 * injectMembers call asks every provider once and assigns the result to the matching field.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoicemailTabMembersInjector implements MembersInjector<VoicemailTab> {

    private final Provider<WhisparManager> userSessionProvider;
    private final Provider<AudioRecorder> blockStatusProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AudioSourceFactory> profileCacheProvider;
    private final Provider<ScreenSeenTracker> preferencesProvider;

    @Override
    public final void injectMembers(VoicemailTab tab) {
        // A null target fails fast with NullPointerException before any provider is asked.
        if (tab == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // blockStatus receives the AudioRecorder and profileCache the AudioSourceFactory;
        // VoicemailTab.bind uses both to create and query the recording request.
        tab.preferences = preferencesProvider.get();
        tab.analytics = analyticsProvider.get();
        tab.userSession = userSessionProvider.get();
        tab.profileCache = profileCacheProvider.get();
        tab.blockStatus = blockStatusProvider.get();
    }

    /**
     * The constructor parameter order differs from the field declaration order, and create must
     * forward its arguments in this constructor's order.
     */
    private VoicemailTabMembersInjector(Provider<ScreenSeenTracker> preferencesProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<WhisparManager> userSessionProvider,
            Provider<AudioSourceFactory> profileCacheProvider,
            Provider<AudioRecorder> blockStatusProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, in injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert profileCacheProvider != null;
        this.profileCacheProvider = profileCacheProvider;
        assert blockStatusProvider != null;
        this.blockStatusProvider = blockStatusProvider;
    }

    public static MembersInjector<VoicemailTab> create(Provider<ScreenSeenTracker> preferencesProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<WhisparManager> userSessionProvider,
            Provider<AudioSourceFactory> profileCacheProvider,
            Provider<AudioRecorder> blockStatusProvider) {
        return new VoicemailTabMembersInjector(preferencesProvider, analyticsProvider, userSessionProvider,
                                               profileCacheProvider, blockStatusProvider);
    }
}
