/*
 * Resolves JsonMapper requests to the JsonMapperService from its provider, via
 * AppModule.provideSettings.
 */
package com.lorrafen.whispar.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.util.JsonMapperService;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements dagger.internal.Factory<JsonMapper> {
  private final AppModule module;

  /**
   * Supplies the JsonMapperService; the factory adds no caching, so any sharing of instances comes
   * from this provider.
   */
  private final Provider<JsonMapperService> utilProvider;

  @Override
  public JsonMapper get() {  
    // provideSettings returns its argument, so a null from utilProvider is reported here with the
    // @Provides message rather than at the provider.
    return Preconditions.checkNotNull(
        AppModule.provideSettings(utilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideSettingsFactory(
      AppModule module,
      Provider<JsonMapperService> utilProvider) {  
    assert module != null;
    this.module = module;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static Factory<JsonMapper> create(
      AppModule module,
      Provider<JsonMapperService> utilProvider) {  
    return new AppModule_ProvideSettingsFactory(module, utilProvider);
  }
}
