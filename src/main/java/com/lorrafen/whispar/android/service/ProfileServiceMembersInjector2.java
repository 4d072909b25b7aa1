/*
 * Fills five fields of a ProfileService2, each from its own provider: the analytics tracker,
 * profile cache, API caller, bus poster and app context manager. loadProfile reads profileCache
 * and apiCaller, so injection must finish before it is first called. Each injection asks every
 * provider again, so whether instances are shared depends on the bindings behind the providers.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileServiceMembersInjector2
    implements MembersInjector {
  private final Provider<AnalyticsTracker> requestFactoryProvider;
  private final Provider<ProfileCache> profileCacheProvider;
  private final Provider<ApiCaller> apiCallerProvider;
  private final Provider<MainThreadBusPoster> userContextProvider;
  private final Provider<AppContextManager> loadCoordinatorProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Null is rejected with a message; an instance that is not a ProfileService2 fails the casts
    // below with ClassCastException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ProfileService2) instance).requestFactory = requestFactoryProvider.get();
    ((ProfileService2) instance).profileCache = profileCacheProvider.get();
    ((ProfileService2) instance).apiCaller = apiCallerProvider.get();
    ((ProfileService2) instance).userContext = userContextProvider.get();
    ((ProfileService2) instance).loadCoordinator = loadCoordinatorProvider.get();
  }
  
  private ProfileServiceMembersInjector2(Provider<AnalyticsTracker> requestFactoryProvider, Provider<ProfileCache> profileCacheProvider, Provider<ApiCaller> apiCallerProvider, Provider<MainThreadBusPoster> userContextProvider, Provider<AppContextManager> loadCoordinatorProvider) {  
    // These assertions catch null providers only when assertions are enabled at runtime; otherwise
    // a null provider shows up later as a NullPointerException in injectMembers.
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;  
    assert profileCacheProvider != null;
    this.profileCacheProvider = profileCacheProvider;  
    assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;  
    assert userContextProvider != null;
    this.userContextProvider = userContextProvider;  
    assert loadCoordinatorProvider != null;
    this.loadCoordinatorProvider = loadCoordinatorProvider;
  }

  public static MembersInjector<ProfileService2> create(Provider<AnalyticsTracker> requestFactoryProvider, Provider<ProfileCache> profileCacheProvider, Provider<ApiCaller> apiCallerProvider, Provider<MainThreadBusPoster> userContextProvider, Provider<AppContextManager> loadCoordinatorProvider) {
    return new ProfileServiceMembersInjector2(requestFactoryProvider, profileCacheProvider, apiCallerProvider, userContextProvider, loadCoordinatorProvider);
  }
}
