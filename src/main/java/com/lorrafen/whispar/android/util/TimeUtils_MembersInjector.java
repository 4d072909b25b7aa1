package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.JsonMapper;

/**
 * Sets TimeUtils.serializer, which copy needs; the static helpers work without it. A null instance
 * throws.
 */
public final class TimeUtils_MembersInjector implements b.a_2 {
  private final javax.a.a_2<JsonMapper> serializerProvider;

  @Override
  public final void a(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((TimeUtils) instance).serializer = serializerProvider.a();
  }
  
  private TimeUtils_MembersInjector(javax.a.a_2<JsonMapper> serializerProvider) {  
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  public static b.a_2<TimeUtils> create(javax.a.a_2<JsonMapper> serializerProvider) {  
    return new TimeUtils_MembersInjector(serializerProvider);
  }
}
