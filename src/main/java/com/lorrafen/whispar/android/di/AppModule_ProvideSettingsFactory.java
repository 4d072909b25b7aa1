package com.lorrafen.whispar.android.di;

import b.a.c_2;
import b.a.e_2;

import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.util.JsonMapperService;

import javax.a.a_2;

/**
 * Resolves JsonMapperService from its provider on every call and returns it as JsonMapper. The
 * message states that null is not allowed.
 */
public final class AppModule_ProvideSettingsFactory implements b.a.c_2<JsonMapper> {
  private final AppModule module;

  private final a_2<JsonMapperService> utilProvider;

  @Override
  public JsonMapper a() {  
    return e_2.a(
        AppModule.provideSettings(utilProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments must be non-null, checked only with assertions enabled; create is the only way
   * to build this.
   */
  private AppModule_ProvideSettingsFactory(
      AppModule module,
      a_2<JsonMapperService> utilProvider) {  
    assert module != null;
    this.module = module;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static c_2<JsonMapper> create(
      AppModule module,
      a_2<JsonMapperService> utilProvider) {  
    return new AppModule_ProvideSettingsFactory(module, utilProvider);
  }
}
