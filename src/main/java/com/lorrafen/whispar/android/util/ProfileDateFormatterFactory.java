/*
 * Dagger factory that creates a new ProfileDateFormatter for every get() call, using the Context
 * the provider returns then; the formatter reads the locale's date and time formats from that
 * Context when it is constructed.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDateFormatterFactory implements Factory<ProfileDateFormatter> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  @Override
  public ProfileDateFormatter get() {
    return new ProfileDateFormatter(contextProvider.get());
  }

  private ProfileDateFormatterFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ProfileDateFormatter> create(Provider<Context> contextProvider) {
    return new ProfileDateFormatterFactory(contextProvider);
  }
}
