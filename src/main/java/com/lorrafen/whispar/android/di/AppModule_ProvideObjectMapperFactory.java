/*
 * Provides ObjectMapper instances configured by AppModule.provideObjectMapper.
 */
package com.lorrafen.whispar.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class AppModule_ProvideObjectMapperFactory implements dagger.internal.Factory<ObjectMapper> {
  private final AppModule module;

  @Override
  public ObjectMapper get() {  
    // Each get() constructs and configures a fresh mapper, so mappers handed out by separate calls
    // share no caches or registered modules.
    return Preconditions.checkNotNull(
        AppModule.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideObjectMapperFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<ObjectMapper> create(AppModule module) {  
    return new AppModule_ProvideObjectMapperFactory(module);
  }
}
