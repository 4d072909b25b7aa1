/*
 * Supplies the Otto event bus to Dagger. Each get returns a brand-new Bus, so posters and
 * subscribers share events only if the same instance reaches them.
 */
package com.lorrafen.whispar.android.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class ProvideEventBusFactory implements dagger.internal.Factory<Bus> {
  private final MainThreadExecutors module;

  @Override
  public Bus get() {  
    return new Bus();
  }

  private ProvideEventBusFactory(
      MainThreadExecutors module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Bus> create(
      MainThreadExecutors module) {  
    return new ProvideEventBusFactory(module);
  }
}
