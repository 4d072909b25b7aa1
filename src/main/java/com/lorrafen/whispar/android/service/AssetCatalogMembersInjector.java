/*
 * Sets jsonMapper, session, taskQueue, apiCaller and eventBus on an existing AssetCatalog from
 * five providers. AssetCatalogFactory.get applies it right after the constructor, so every
 * AssetCatalog method that touches these fields relies on this step. Each injectMembers call asks
 * every provider again; whether that yields shared or new objects depends on the providers
 * themselves.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetCatalogMembersInjector implements MembersInjector<AssetCatalog> {
  /**
   * Supplies the JsonMapper that is assigned to jsonMapper, not an AssetCatalog.
   */
  private final Provider<JsonMapper> assetCatalogProvider;
  private final Provider<AppContextManager> sessionProvider;
  private final Provider<TaskManager> taskQueueProvider;
  private final Provider<ApiCaller> apiCallerProvider;
  private final Provider<MainThreadBusPoster> eventBusProvider;

  private AssetCatalogMembersInjector(
      Provider<JsonMapper> assetCatalogProvider,
      Provider<AppContextManager> sessionProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<ApiCaller> apiCallerProvider,
      Provider<MainThreadBusPoster> eventBusProvider) {
    // Assertions are skipped unless enabled, so a null provider would otherwise surface only when
    // injectMembers calls get on it.
    assert assetCatalogProvider != null;
    this.assetCatalogProvider = assetCatalogProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
    assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(AssetCatalog instance) {
    // Rejects a null instance explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jsonMapper = assetCatalogProvider.get();
    instance.session = sessionProvider.get();
    instance.taskQueue = taskQueueProvider.get();
    instance.apiCaller = apiCallerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<AssetCatalog> create(
      Provider<JsonMapper> assetCatalogProvider,
      Provider<AppContextManager> sessionProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<ApiCaller> apiCallerProvider,
      Provider<MainThreadBusPoster> eventBusProvider) {
    return new AssetCatalogMembersInjector(assetCatalogProvider, sessionProvider, taskQueueProvider, apiCallerProvider, eventBusProvider);
  }
}
