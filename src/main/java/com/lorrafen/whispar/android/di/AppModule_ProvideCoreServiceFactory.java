/*
 * Resolves KeyValueStore requests by taking a PrefsStore from its provider and passing it through
 * AppModule.provideCoreService, which returns it as is.
 */
package com.lorrafen.whispar.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.preferences.PrefsStore;

import javax.inject.Provider;

public final class AppModule_ProvideCoreServiceFactory implements dagger.internal.Factory<KeyValueStore> {
  private final AppModule module;

  /**
   * Source of the PrefsStore; whether repeated get() calls share one instance depends on this
   * provider, not on the factory.
   */
  private final Provider<PrefsStore> serviceProvider;

  @Override
  public KeyValueStore get() {  
    // The provider is asked on every get(), so the factory itself caches nothing.
    return Preconditions.checkNotNull(
        AppModule.provideCoreService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideCoreServiceFactory(
      AppModule module,
      Provider<PrefsStore> serviceProvider) {  
    // These assert checks run only when the VM has assertions enabled; otherwise a null argument
    // is stored and only surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<KeyValueStore> create(
      AppModule module,
      Provider<PrefsStore> serviceProvider) {  
    return new AppModule_ProvideCoreServiceFactory(module, serviceProvider);
  }
}
