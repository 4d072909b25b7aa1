/*
 * Sets the single PushRegistrar field of InstanceIdService, which onTokenRefresh calls register
 * on, so injection has to happen before a token refresh arrives.
 */
package com.lorrafen.whispar.android.service.background;

import com.lorrafen.whispar.android.service.PushRegistrar;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstanceIdServiceMembersInjector implements MembersInjector<InstanceIdService> {
  private final Provider<PushRegistrar> serviceProvider;

  @Override
  public final void injectMembers(InstanceIdService instance) {
    // Throws for a null target before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  private InstanceIdServiceMembersInjector(Provider<PushRegistrar> serviceProvider) {
    // Checked only when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InstanceIdService> create(Provider<PushRegistrar> serviceProvider) {
    return new InstanceIdServiceMembersInjector(serviceProvider);
  }
}
