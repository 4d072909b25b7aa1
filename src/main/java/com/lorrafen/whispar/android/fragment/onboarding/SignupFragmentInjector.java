/*
 * Fills a SignupFragment's injected members from the five providers given to create. injectMembers
 * rejects a null fragment and passes the first three providers to
 * VisibilityAwareFragmentMembersInjector helpers. It stores the language provider itself, so
 * SignupFragment reads the language later, and resolves ProfileService once at injection time.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class SignupFragmentInjector implements dagger.MembersInjector<SignupFragment> {
    private final javax.inject.Provider<AnalyticsTracker> sessionProvider;
    private final javax.inject.Provider<DeepLinkRouter> placeSelectorProvider;
    private final javax.inject.Provider<WhisparUris> preferenceStoreProvider;
    private final javax.inject.Provider<UILanguageDto> languageProvider;
    private final javax.inject.Provider<ProfileService> profileServiceProvider;

    @Override
    public void injectMembers(SignupFragment instance) {
        if (instance == null) {
            // Fails fast before any member is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        VisibilityAwareFragmentMembersInjector.injectService(instance, sessionProvider);
        VisibilityAwareFragmentMembersInjector.injectView(instance, placeSelectorProvider);
        VisibilityAwareFragmentMembersInjector.injectUri(instance, preferenceStoreProvider);
        // The Provider itself is stored, not a value, so get runs each time the fragment submits.
        instance.languageProvider = languageProvider;
        // Resolved once here, so the fragment keeps this one instance for its lifetime.
        instance.profileService = profileServiceProvider.get();
    }

    private SignupFragmentInjector(
            javax.inject.Provider<AnalyticsTracker> sessionProvider, 
            javax.inject.Provider<DeepLinkRouter> placeSelectorProvider, 
            javax.inject.Provider<WhisparUris> preferenceStoreProvider,
            javax.inject.Provider<UILanguageDto> languageProvider,
            javax.inject.Provider<ProfileService> profileServiceProvider) {  
        // These asserts only run when Java assertions are enabled.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;  
        assert placeSelectorProvider != null;
        this.placeSelectorProvider = placeSelectorProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert languageProvider != null;
        this.languageProvider = languageProvider;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
    }

    /**
     * Static factory; the constructor is private, so instances come only from here.
     */
    public static dagger.MembersInjector<SignupFragment> create(
            javax.inject.Provider<AnalyticsTracker> sessionProvider, 
            javax.inject.Provider<DeepLinkRouter> placeSelectorProvider, 
            javax.inject.Provider<WhisparUris> preferenceStoreProvider,
            javax.inject.Provider<UILanguageDto> languageProvider,
            javax.inject.Provider<ProfileService> profileServiceProvider) {
        return new SignupFragmentInjector(sessionProvider, placeSelectorProvider, preferenceStoreProvider, languageProvider,
                profileServiceProvider);
    }
}
