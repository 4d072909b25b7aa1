package com.lorrafen.whispar.android.di;

import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTaskManagerFactory implements dagger.internal.Factory<TaskManager> {
  private final MainThreadExecutors module;

  private final Provider<Bus> busProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<WhisparManager> whisparManagerProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<AssetCatalog> assetCatalogProvider;

  private final Provider<KeyValueStore> storageProvider;

  private final Provider<JsonMapper> serializerProvider;

  @Override
  public TaskManager get() {  
    return Preconditions.checkNotNull(
        module.provideTaskManager(busProvider.get(), networkMonitorProvider.get(), whisparManagerProvider,
            profileServiceProvider, assetCatalogProvider, storageProvider.get(), serializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProvideTaskManagerFactory(
      MainThreadExecutors module,
      Provider<Bus> busProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AssetCatalog> assetCatalogProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<JsonMapper> serializerProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert whisparManagerProvider != null;
    this.whisparManagerProvider = whisparManagerProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert assetCatalogProvider != null;
    this.assetCatalogProvider = assetCatalogProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  public static Factory<TaskManager> create(
      MainThreadExecutors module,
      Provider<Bus> busProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<AssetCatalog> assetCatalogProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<JsonMapper> serializerProvider) {  
    return new ProvideTaskManagerFactory(module, busProvider, networkMonitorProvider, whisparManagerProvider, profileServiceProvider, assetCatalogProvider, storageProvider, serializerProvider);
  }
}
