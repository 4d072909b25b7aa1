/*
 * Dagger factory that creates a new ProfileCache on each get call and runs it through the members
 * injector, so injected fields are set before it is returned.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileCacheFactory implements Factory {
  private final MembersInjector<ProfileCache> provider;

  @Override
  public final Object get() {
    return MembersInjectors.injectMembers(provider, new ProfileCache());
  }
  
  private ProfileCacheFactory(MembersInjector<ProfileCache> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ProfileCache> create(MembersInjector<ProfileCache> provider) {
    return new ProfileCacheFactory(provider);
  }
}
