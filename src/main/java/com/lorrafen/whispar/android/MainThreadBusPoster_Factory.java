/*
 * Dagger factory that builds a new MainThreadBusPoster from the bus and context providers each
 * time get is called, with no caching.
 */
package com.lorrafen.whispar.android;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainThreadBusPoster_Factory implements Factory<MainThreadBusPoster> {
  @Override
  public MainThreadBusPoster get() {
    return new MainThreadBusPoster(
        busProvider.get(), contextProvider.get());
  }

  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;

  private MainThreadBusPoster_Factory(
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException at get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<MainThreadBusPoster> create(
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new MainThreadBusPoster_Factory(busProvider, contextProvider);
  }
}
