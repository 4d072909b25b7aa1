/*
 * Factory that builds a ProfileEnumFormatter around the Context its provider supplies.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

public final class ProfileEnumFormatter_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Not cached: every call returns a new formatter, with the context fetched again from the
   * provider.
   */
  @Override
  public final Object get() {    return new ProfileEnumFormatter(
        contextProvider.get());
  }
  
  private ProfileEnumFormatter_Factory(javax.inject.Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<ProfileEnumFormatter> create(javax.inject.Provider<Context> contextProvider) {    return
        new ProfileEnumFormatter_Factory(contextProvider);
  }
}
