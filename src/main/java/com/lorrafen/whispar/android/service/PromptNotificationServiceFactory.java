/*
 * Dagger factory that creates a new PromptNotificationService on each get call and runs it through
 * the supplied members injector, so the returned instance already has its injected fields set.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PromptNotificationServiceFactory implements Factory {
  private final MembersInjector<PromptNotificationService> provider;

  @Override
  public final Object get() {
    return MembersInjectors.injectMembers(provider, new PromptNotificationService());
  }
  
  private PromptNotificationServiceFactory(MembersInjector<PromptNotificationService> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<PromptNotificationService> create(MembersInjector<PromptNotificationService> provider) {
    return new PromptNotificationServiceFactory(provider);
  }
}
