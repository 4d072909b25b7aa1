/*
 * Dagger factory that creates a new ProfileService2 on each get call and runs the members injector
 * on it, because the service takes no constructor arguments and receives its collaborators as
 * fields.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileServiceFactory implements Factory {
  private final MembersInjector<ProfileService2> provider;

  @Override
  public final Object get() {
    return MembersInjectors.injectMembers(provider, new ProfileService2());
  }
  
  private ProfileServiceFactory(MembersInjector<ProfileService2> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ProfileService2> create(MembersInjector<ProfileService2> provider) {
    return new ProfileServiceFactory(provider);
  }
}
