/*
 * Dagger factory that returns a new SpacingCalculator for every get() call, passing it the Context
 * from the injected provider; create() is the only way to obtain the factory, because its
 * constructor is private.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpacingCalculatorFactory implements Factory<SpacingCalculator> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  @Override
  public SpacingCalculator get() {
    return new SpacingCalculator(contextProvider.get());
  }

  private SpacingCalculatorFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SpacingCalculator> create(Provider<Context> contextProvider) {
    return new SpacingCalculatorFactory(contextProvider);
  }
}
