/*
 * Sets the userContext field of a ProfileCache from its provider. The cache posts profile-change
 * events through that field, so it must be injected before any profile is merged.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.MainThreadBusPoster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCacheMembersInjector
    implements MembersInjector {
  private final Provider<MainThreadBusPoster> userContextProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Null is rejected with a message; an instance that is not a ProfileCache fails the cast with
    // ClassCastException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ProfileCache) instance).userContext = userContextProvider.get();
  }
  
  private ProfileCacheMembersInjector(Provider<MainThreadBusPoster> userContextProvider) {  
    assert userContextProvider != null;
    this.userContextProvider = userContextProvider;
  }

  public static MembersInjector<ProfileCache> create(Provider<MainThreadBusPoster> userContextProvider) {
    return new ProfileCacheMembersInjector(userContextProvider);
  }
}
