/*
 * Holds providers for the router and the bus and assigns their current instances to
 * MainNavigationBar's package-private fields. MainNavigationBar's constructor invokes this through
 * the application component, so both fields are set before any click or attach can use them.
 */
package com.lorrafen.whispar.android.ui.main;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the router and the bus of MainNavigationBar.
 */
public final class MainNavigationBar_MembersInjector implements MembersInjector<MainNavigationBar> {
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<Bus> eventBusProvider;

    private MainNavigationBar_MembersInjector(Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<Bus> eventBusProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider shows up
        // later, when injectMembers calls get() on it.
        assert deepLinkRouterProvider != null;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MainNavigationBar> create(Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<Bus> eventBusProvider) {
        return new MainNavigationBar_MembersInjector(deepLinkRouterProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(MainNavigationBar instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both values are fetched fresh on every injection, one get() per field.
        instance.deepLinkRouter = deepLinkRouterProvider.get();
        instance.eventBus = eventBusProvider.get();
    }
}
