/*
 * Dagger members injector that fills DeleteProfileFragment's fields from five providers. create is
 * the only way to build one, since the constructor is private. Each injectMembers call asks the
 * providers again with get, so each injection gets whatever they return at that moment.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeleteProfileFragmentMembersInjector implements MembersInjector<DeleteProfileFragment> {
    /**
     * This provider supplies the AnalyticsTracker despite its name, and it serves two fields
     * below.
     */
    private final Provider<AnalyticsTracker> accountServiceProvider;
    private final Provider<DeepLinkRouter> viewProvider;
    private final Provider<WhisparUris> eventBusProvider;
    private final Provider<DeleteReasonQuestionService> profileServiceProvider;
    private final Provider<SessionManager> navigatorProvider;

    @Override
    public final void injectMembers(DeleteProfileFragment instance) {
        // Fails fast with a clear message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first three fields are not declared in DeleteProfileFragment itself and are set on
        // inherited members.
        instance.screenTracker = this.accountServiceProvider.get();
        instance.uiController = this.viewProvider.get();
        instance.uriResolver = this.eventBusProvider.get();
        instance.profileService = this.profileServiceProvider.get();
        instance.navigator = this.navigatorProvider.get();
        // tracker comes from the same provider as screenTracker, through a second get call.
        instance.tracker = this.accountServiceProvider.get();
    }

    public static MembersInjector<DeleteProfileFragment> create(Provider<AnalyticsTracker> accountServiceProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> eventBusProvider, Provider<DeleteReasonQuestionService> profileServiceProvider, Provider<SessionManager> navigatorProvider) {
        return new DeleteProfileFragmentMembersInjector(accountServiceProvider, viewProvider, eventBusProvider, profileServiceProvider, navigatorProvider);
    }

    private DeleteProfileFragmentMembersInjector(Provider<AnalyticsTracker> accountServiceProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> eventBusProvider, Provider<DeleteReasonQuestionService> profileServiceProvider, Provider<SessionManager> navigatorProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider is
        // stored and surfaces as a NullPointerException at the first injectMembers call.
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }
}
