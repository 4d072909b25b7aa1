/*
 * Sets TimeUtils' serializer field from a provider, fetching a value on every injectMembers call;
 * without it, TimeUtils.copy has no serializer.
 */
package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.JsonMapper;

public final class TimeUtils_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<JsonMapper> serializerProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance throws, and any non-TimeUtils object fails the cast.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((TimeUtils) instance).serializer = serializerProvider.get();
  }
  
  private TimeUtils_MembersInjector(javax.inject.Provider<JsonMapper> serializerProvider) {  
    // Assertion only; otherwise a null provider fails at the first injection.
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  public static dagger.MembersInjector<TimeUtils> create(javax.inject.Provider<JsonMapper> serializerProvider) {  
    return new TimeUtils_MembersInjector(serializerProvider);
  }
}
