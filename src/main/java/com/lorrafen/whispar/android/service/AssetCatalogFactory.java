/*
 * Dagger factory that builds an AssetCatalog from the provided Context and Otto Bus, then runs the
 * members injector on it so its dependency fields are set before it is returned. Each get() call
 * creates a new instance, and create is the only way to obtain a factory.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AssetCatalogFactory implements Factory<AssetCatalog> {
  private final MembersInjector<AssetCatalog> catalogLazy;
  private final Provider<Context> context;
  private final Provider<com.squareup.otto.Bus> eventBus;

  private AssetCatalogFactory(
      MembersInjector<AssetCatalog> catalogLazy,
      Provider<Context> context,
      Provider<com.squareup.otto.Bus> eventBus) {
    // These null checks run only when Java assertions are enabled.
    assert catalogLazy != null;
    this.catalogLazy = catalogLazy;
    assert context != null;
    this.context = context;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public AssetCatalog get() {
    return MembersInjectors.injectMembers(catalogLazy, new AssetCatalog(context.get(), eventBus.get()));
  }

  public static Factory<AssetCatalog> create(
      MembersInjector<AssetCatalog> catalogLazy,
      Provider<Context> context,
      Provider<com.squareup.otto.Bus> eventBus) {
    return new AssetCatalogFactory(catalogLazy, context, eventBus);
  }
}
