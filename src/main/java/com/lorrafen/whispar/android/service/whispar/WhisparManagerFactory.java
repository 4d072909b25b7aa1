/*
 * A dependency-injection factory that builds a WhisparManager from eleven providers. Each get call
 * asks every provider for a value and passes the values to the manager's constructor in the order
 * that constructor expects. Instances come only from the static create method, which wraps the
 * providers in a new factory.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhisparManagerFactory implements Factory<WhisparManager> {
  private final Provider<MainThreadBusPoster> eventBusProvider;

  private final Provider<KeyValueStore> preferencesProvider;

  private final Provider<ProfileCache> profileCacheProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<SuggestionsManager> contactListStoreProvider;

  private final Provider<TaskManager> taskQueueProvider;

  private final Provider<WhisparDtoBuilder> whisparStoreProvider;

  private final Provider<ProfileService> profileSetupProvider;

  /**
   * Despite its name, this provider supplies the NetworkMonitor that the manager uses for
   * connection events.
   */
  private final Provider<NetworkMonitor> accountSettingsProvider;

  /**
   * Supplies the AppContextManager that the manager stores as accountSettings.
   */
  private final Provider<AppContextManager> settingsProvider;

  private final Provider<Context> contextProvider;

  @Override
  public final WhisparManager get() {
    return new WhisparManager(eventBusProvider.get(), preferencesProvider.get(), profileCacheProvider.get(), apiCallerProvider.get(), contactListStoreProvider.get(), taskQueueProvider.get(), whisparStoreProvider.get(), profileSetupProvider.get(), accountSettingsProvider.get(), settingsProvider.get(), contextProvider.get());
  }

  /**
   * The asserts only check for null providers when Java assertions are enabled; otherwise a null
   * provider fails later, inside get.
   */
  private WhisparManagerFactory(
      Provider<MainThreadBusPoster> eventBusProvider,
      Provider<KeyValueStore> preferencesProvider,
      Provider<ProfileCache> profileCacheProvider,
      Provider<ApiCaller> apiCallerProvider,
      Provider<SuggestionsManager> contactListStoreProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<WhisparDtoBuilder> whisparStoreProvider,
      Provider<ProfileService> profileSetupProvider,
      Provider<NetworkMonitor> accountSettingsProvider,
      Provider<AppContextManager> settingsProvider,
      Provider<Context> contextProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert profileCacheProvider != null;
    this.profileCacheProvider = profileCacheProvider;
    assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;
    assert contactListStoreProvider != null;
    this.contactListStoreProvider = contactListStoreProvider;
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
    assert whisparStoreProvider != null;
    this.whisparStoreProvider = whisparStoreProvider;
    assert profileSetupProvider != null;
    this.profileSetupProvider = profileSetupProvider;
    assert accountSettingsProvider != null;
    this.accountSettingsProvider = accountSettingsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The only way to obtain this factory. It forwards the providers unchanged to the private
   * constructor.
   */
  public static Factory<WhisparManager> create(
      Provider<MainThreadBusPoster> eventBusProvider,
      Provider<KeyValueStore> preferencesProvider,
      Provider<ProfileCache> profileCacheProvider,
      Provider<ApiCaller> apiCallerProvider,
      Provider<SuggestionsManager> contactListStoreProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<WhisparDtoBuilder> whisparStoreProvider,
      Provider<ProfileService> profileSetupProvider,
      Provider<NetworkMonitor> accountSettingsProvider,
      Provider<AppContextManager> settingsProvider,
      Provider<Context> contextProvider) {
    return new WhisparManagerFactory(eventBusProvider, preferencesProvider, profileCacheProvider, apiCallerProvider, contactListStoreProvider, taskQueueProvider, whisparStoreProvider, profileSetupProvider, accountSettingsProvider, settingsProvider, contextProvider);
  }
}
