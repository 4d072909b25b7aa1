/*
 * Fills the two injected fields of a BubbleTooltipView from their providers through Dagger's
 * MembersInjector interface. create builds the injector, and injectMembers runs once per view,
 * asking each provider once.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BubbleTooltipViewMembersInjector implements MembersInjector<BubbleTooltipView> {

    private final Provider<ScreenSeenTracker> preferencesProvider;
    private final Provider<SpacingCalculator> uiHelperProvider;

    @Override
    public final void injectMembers(BubbleTooltipView bubbleTooltipView) {
        // A null target fails fast with NullPointerException before any provider is asked.
        if (bubbleTooltipView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        bubbleTooltipView.preferences = preferencesProvider.get();
        bubbleTooltipView.uiHelper = uiHelperProvider.get();
    }

    private BubbleTooltipViewMembersInjector(Provider<ScreenSeenTracker> preferencesProvider,
            Provider<SpacingCalculator> uiHelperProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // surfaces later, in injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;
    }

    public static MembersInjector<BubbleTooltipView> create(Provider<ScreenSeenTracker> preferencesProvider,
            Provider<SpacingCalculator> uiHelperProvider) {
        return new BubbleTooltipViewMembersInjector(
                preferencesProvider, uiHelperProvider);
    }
}
