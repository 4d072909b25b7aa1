package com.lorrafen.whispar.android.di;

import b.a.c_2;
import b.a.e_2;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.preferences.PrefsStore;

import javax.a.a_2;

/**
 * Resolves PrefsStore from its provider on every call and returns it as KeyValueStore. The message
 * states that null is not allowed.
 */
public final class AppModule_ProvideCoreServiceFactory implements b.a.c_2<KeyValueStore> {
  private final AppModule module;

  private final a_2<PrefsStore> serviceProvider;

  @Override
  public KeyValueStore a() {  
    return e_2.a(
        AppModule.provideCoreService(serviceProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments must be non-null, checked only with assertions enabled; create is the only way
   * to build this.
   */
  private AppModule_ProvideCoreServiceFactory(
      AppModule module,
      a_2<PrefsStore> serviceProvider) {  
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static c_2<KeyValueStore> create(
      AppModule module,
      a_2<PrefsStore> serviceProvider) {  
    return new AppModule_ProvideCoreServiceFactory(module, serviceProvider);
  }
}
