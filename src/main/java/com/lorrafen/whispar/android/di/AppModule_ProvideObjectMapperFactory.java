package com.lorrafen.whispar.android.di;

import b.a.c_2;
import b.a.e_2;

import com.fasterxml.jackson.b.s;

/**
 * Each call returns a newly configured mapper, because provideObjectMapper builds a fresh one
 * every time.
 */
public final class AppModule_ProvideObjectMapperFactory implements b.a.c_2<s> {
  private final AppModule module;

  @Override
  public s a() {  
    return e_2.a(
        AppModule.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideObjectMapperFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static c_2<s> create(AppModule module) {  
    return new AppModule_ProvideObjectMapperFactory(module);
  }
}
