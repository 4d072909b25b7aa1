/*
 * Fills seven injected fields of a StickersAdapter, each from its own provider, through Dagger's
 * MembersInjector interface. create passes the providers to the private constructor, which stores
 * them. injectMembers then calls get on every provider once per adapter. Which provider feeds
 * which adapter field is set by the assignments in injectMembers, not by the provider names.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMembersInjector implements MembersInjector<StickersAdapter> {

    private final Provider<ImageUrlResolver> sessionProvider;
    private final Provider<ProfileCompletenessChecker> subscriptionProvider;
    private final Provider<AssetCatalog> analyticsProvider;
    /**
     * Supplies tab.picasso.
     */
    private final Provider<com.squareup.picasso.Picasso> busProvider;
    private final Provider<AppContextManager> tooltipServiceProvider;
    private final Provider<SpacingCalculator> uiHelperProvider;
    private final Provider<WhisparManager> userSessionProvider;

    @Override
    public final void injectMembers(StickersAdapter tab) {
        // A null target fails fast with NullPointerException before any provider is asked.
        if (tab == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Pairings by code: sessionProvider fills imageUrlResolver, uiHelperProvider fills
        // layoutUtil, tooltipServiceProvider fills stickerService, userSessionProvider fills
        // stickerRepository, subscriptionProvider fills userState and analyticsProvider fills
        // stickerManager.
        tab.picasso = busProvider.get();
        tab.imageUrlResolver = sessionProvider.get();
        tab.layoutUtil = uiHelperProvider.get();
        tab.stickerService = tooltipServiceProvider.get();
        tab.stickerRepository = userSessionProvider.get();
        tab.userState = subscriptionProvider.get();
        tab.stickerManager = analyticsProvider.get();
    }

    /**
     * The parameter order here differs from the field declaration order, and create forwards its
     * arguments in this constructor's order.
     */
    private TabMembersInjector(Provider<com.squareup.picasso.Picasso> busProvider,
            Provider<ImageUrlResolver> sessionProvider,
            Provider<SpacingCalculator> uiHelperProvider,
            Provider<AppContextManager> tooltipServiceProvider,
            Provider<WhisparManager> userSessionProvider,
            Provider<ProfileCompletenessChecker> subscriptionProvider,
            Provider<AssetCatalog> analyticsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider shows up
        // later, when injectMembers calls get.
        assert busProvider != null;
        this.busProvider = busProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;
        assert tooltipServiceProvider != null;
        this.tooltipServiceProvider = tooltipServiceProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a new injector on each call, with its providers wired as listed in injectMembers.
     */
    public static MembersInjector<StickersAdapter> create(Provider<com.squareup.picasso.Picasso> busProvider,
            Provider<ImageUrlResolver> sessionProvider,
            Provider<SpacingCalculator> uiHelperProvider,
            Provider<AppContextManager> tooltipServiceProvider,
            Provider<WhisparManager> userSessionProvider,
            Provider<ProfileCompletenessChecker> subscriptionProvider,
            Provider<AssetCatalog> analyticsProvider) {
        return new TabMembersInjector(
                busProvider, sessionProvider, uiHelperProvider, tooltipServiceProvider, userSessionProvider,
                subscriptionProvider, analyticsProvider);
    }
}
