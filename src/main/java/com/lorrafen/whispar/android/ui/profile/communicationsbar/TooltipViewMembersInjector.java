/*
 * Sets the single injected field of a TooltipView from its provider through Dagger's
 * MembersInjector interface. create wraps the provider, and each injectMembers call asks it once.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.ScreenSeenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TooltipViewMembersInjector implements MembersInjector<TooltipView> {

    private final Provider<ScreenSeenTracker> preferencesProvider;

    @Override
    public final void injectMembers(TooltipView tooltipView) {
        // A null target fails fast with NullPointerException.
        if (tooltipView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        tooltipView.preferences = preferencesProvider.get();
    }

    private TooltipViewMembersInjector(Provider<ScreenSeenTracker> preferencesProvider) {
        // This is checked only when assertions are enabled.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<TooltipView> create(Provider<ScreenSeenTracker> preferencesProvider) {
        return new TooltipViewMembersInjector(
                preferencesProvider);
    }
}
