/*
 * Dagger factory that builds a new CountryCodes from the provided context on every get, so each
 * instance keeps its own cached list and its own selected country.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class CountryCodesFactory implements Factory<CountryCodes> {
  private final Provider<Context> contextProvider;

  @Override
  public CountryCodes get() {
    return new CountryCodes(contextProvider.get());
  }

  /**
   * Checked only when assertions are enabled; the private constructor leaves create as the only
   * way in.
   */
  private CountryCodesFactory(Provider<Context> contextProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<CountryCodes> create(Provider<Context> contextProvider) {
    return new CountryCodesFactory(contextProvider);
  }
}
