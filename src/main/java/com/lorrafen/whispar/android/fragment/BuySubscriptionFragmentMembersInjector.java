/*
 * Dagger members injector that fills six fields of a BuySubscriptionFragment from six providers.
 * create is the only way to build one, since the constructor is private. Each injectMembers call
 * asks every provider again with get, so each injection receives whatever the providers return at
 * that moment.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuySubscriptionFragmentMembersInjector implements MembersInjector<BuySubscriptionFragment> {
    /**
     * The provider field names do not follow the types they hold: accountServiceProvider supplies
     * the AnalyticsTracker for screenTracker, viewProvider the DeepLinkRouter, and
     * eventBusProvider the WhisparUris.
     */
    private final Provider<AnalyticsTracker> accountServiceProvider;
    private final Provider<DeepLinkRouter> viewProvider;
    private final Provider<WhisparUris> eventBusProvider;
    private final Provider<BillingManager> premiumServiceProvider;
    private final Provider<AppContextManager> userServiceProvider;
    private final Provider<ProfileDateFormatter> preferencesProvider;

    @Override
    public final void injectMembers(BuySubscriptionFragment instance) {
        // Fails fast with a clear message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first three fields are not declared in BuySubscriptionFragment itself and are set on
        // inherited members; the last three are its own @Inject fields.
        instance.screenTracker = this.accountServiceProvider.get();
        instance.uiController = this.viewProvider.get();
        instance.uriResolver = this.eventBusProvider.get();
        instance.premiumService = this.premiumServiceProvider.get();
        instance.accountService = this.userServiceProvider.get();
        instance.preferences = this.preferencesProvider.get();
    }

    public static MembersInjector<BuySubscriptionFragment> create(Provider<AnalyticsTracker> accountServiceProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> eventBusProvider, Provider<BillingManager> premiumServiceProvider, Provider<AppContextManager> userServiceProvider, Provider<ProfileDateFormatter> preferencesProvider) {
        return new BuySubscriptionFragmentMembersInjector(accountServiceProvider, viewProvider, eventBusProvider, premiumServiceProvider, userServiceProvider, preferencesProvider);
    }

    private BuySubscriptionFragmentMembersInjector(Provider<AnalyticsTracker> accountServiceProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> eventBusProvider, Provider<BillingManager> premiumServiceProvider, Provider<AppContextManager> userServiceProvider, Provider<ProfileDateFormatter> preferencesProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider is
        // stored and surfaces as a NullPointerException at the first injectMembers call.
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert premiumServiceProvider != null;
        this.premiumServiceProvider = premiumServiceProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }
}
