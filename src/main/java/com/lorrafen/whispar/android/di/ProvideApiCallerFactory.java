/*
 * Supplies ApiCaller instances to Dagger. The create method stores the injected providers and the
 * MainThreadExecutors object once. Each get then pulls the current dependencies from those
 * providers and builds a fresh caller.
 */
package com.lorrafen.whispar.android.di;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiEventDispatcher;
import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideApiCallerFactory implements dagger.internal.Factory<ApiCaller> {
  private final MainThreadExecutors module;

  private final Provider<StringPair> apiConfigProvider;

  private final Provider<KeyValueStore> storageProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UILanguageDto> uiLanguageProvider;

  private final Provider<ApiEventDispatcher> dispatcherProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  @Override
  public ApiCaller get() {  
    // Every call builds a new ApiCaller and resolves each provider at that moment, so any reuse of
    // one caller must come from whatever wraps this factory. The UI language provider is passed in
    // itself rather than its value, which lets ApiCaller read the language whenever it asks
    // instead of a value fixed here. provideExecutor is also called anew for each caller.
    return new ApiCaller(apiConfigProvider.get(), storageProvider.get(), objectMapperProvider.get(),
        sessionManagerProvider.get(), uiLanguageProvider, dispatcherProvider.get(), networkMonitorProvider.get(),
        module.provideExecutor());
  }

  private ProvideApiCallerFactory(
      MainThreadExecutors module,
      Provider<StringPair> apiConfigProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UILanguageDto> uiLanguageProvider,
      Provider<ApiEventDispatcher> dispatcherProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {  
    // These null checks are Java assertions, so they only run when assertions are enabled. Without
    // them, a null argument is stored and shows up as a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert uiLanguageProvider != null;
    this.uiLanguageProvider = uiLanguageProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  /**
   * Only way to build the factory, since the constructor is private; it takes the same eight
   * arguments in the same order.
   */
  public static Factory<ApiCaller> create(
      MainThreadExecutors module,
      Provider<StringPair> apiConfigProvider,
      Provider<KeyValueStore> storageProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UILanguageDto> uiLanguageProvider,
      Provider<ApiEventDispatcher> dispatcherProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {  
    return new ProvideApiCallerFactory(module, apiConfigProvider, storageProvider, objectMapperProvider, sessionManagerProvider, uiLanguageProvider, dispatcherProvider, networkMonitorProvider);
  }
}
