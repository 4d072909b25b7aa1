/*
 * Dagger members injector that fills ProfileActionDialog.whisparService from a provider.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActionDialogInjector
    implements MembersInjector<ProfileActionDialog> {
    private final Provider<WhisparManager> whisparServiceProvider;

    @Override
    public final void injectMembers(
        final ProfileActionDialog profileActionDialog) {
        // Rejects a null target with NullPointerException before touching the provider.
        if (profileActionDialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls provider.get() on every injection; whether that yields a shared instance depends
        // on the provider's binding.
        profileActionDialog.whisparService = this.whisparServiceProvider.get();
    }

    private ProfileActionDialogInjector(
        final Provider<WhisparManager> provider) {
        // Only checked when Java assertions are enabled.
        assert provider != null;
        this.whisparServiceProvider = provider;
    }

    public static MembersInjector<ProfileActionDialog> create(
        final Provider<WhisparManager> provider) {
        return new ProfileActionDialogInjector(provider);
    }
}
