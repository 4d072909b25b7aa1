package com.lorrafen.whispar.android.util;

import android.content.Context;

public final class ProfileEnumFormatter_Factory implements b.a.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  /**
   * Returns a new formatter on every call, built with the context from the stored source, so
   * instances are never shared.
   */
  @Override
  public final Object a() {    return new ProfileEnumFormatter(
        contextProvider.a());
  }
  
  private ProfileEnumFormatter_Factory(javax.a.a_2<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b.a.c_2<ProfileEnumFormatter> create(javax.a.a_2<Context> contextProvider) {    return
        new ProfileEnumFormatter_Factory(contextProvider);
  }
}
