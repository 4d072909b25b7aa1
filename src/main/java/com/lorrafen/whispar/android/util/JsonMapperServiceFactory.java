/*
 * Dagger factory that builds a new JsonMapperService on each get() call, taking the ObjectMapper
 * from the injected provider at that moment. Instances come only from create(), since the
 * constructor is private.
 */
package com.lorrafen.whispar.android.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonMapperServiceFactory implements Factory<JsonMapperService> {
  private final Provider<ObjectMapper> objectMapperProvider;

  @SuppressWarnings("unchecked")
  @Override
  public JsonMapperService get() {
    return new JsonMapperService(objectMapperProvider.get());
  }

  private JsonMapperServiceFactory(Provider<ObjectMapper> objectMapperProvider) {
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static Factory<JsonMapperService> create(Provider<ObjectMapper> objectMapperProvider) {
    return new JsonMapperServiceFactory(objectMapperProvider);
  }
}
