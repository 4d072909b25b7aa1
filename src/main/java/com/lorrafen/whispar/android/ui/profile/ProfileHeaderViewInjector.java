/*
 * Dagger members injector for ProfileHeaderView. It assigns three fields, each from one held
 * provider, and adds no base-class step. A null view throws before any provider is read.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.util.SpacingCalculator;

public final class ProfileHeaderViewInjector implements dagger.MembersInjector<ProfileHeaderView> {
    private final javax.inject.Provider<com.lorrafen.whispar.android.service.audio.AudioSourceFactory> audioSourceFactoryProvider;
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider;
    private final javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider;

    @Override
    public final void injectMembers(ProfileHeaderView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");

        } else {

            // Field names do not match the provided types. audioResolver takes AudioSourceFactory,
            // profileNameFormatter takes ProfileDateFormatter and profileUtils takes
            // SpacingCalculator.
            instance.audioResolver = audioSourceFactoryProvider.get();
            instance.profileNameFormatter = profileDateFormatterProvider.get();
            instance.profileUtils = spacingCalculatorProvider.get();
        }
    }

    /**
     * The assertions guard the providers only when Java assertions are enabled.
     */
    private ProfileHeaderViewInjector(javax.inject.Provider<com.lorrafen.whispar.android.service.audio.AudioSourceFactory> audioSourceFactoryProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider, javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider) {
        assert audioSourceFactoryProvider != null;
        this.audioSourceFactoryProvider = audioSourceFactoryProvider;
        assert profileDateFormatterProvider != null;
        this.profileDateFormatterProvider = profileDateFormatterProvider;
        assert spacingCalculatorProvider != null;
        this.spacingCalculatorProvider = spacingCalculatorProvider;
    }

    /**
     * Static factory for the private constructor. It passes the three providers through in the
     * same order.
     */
    public static dagger.MembersInjector<ProfileHeaderView> create(javax.inject.Provider<com.lorrafen.whispar.android.service.audio.AudioSourceFactory> audioSourceFactoryProvider, javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider, javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider) {
        return new ProfileHeaderViewInjector(audioSourceFactoryProvider, profileDateFormatterProvider, spacingCalculatorProvider);
    }
}
