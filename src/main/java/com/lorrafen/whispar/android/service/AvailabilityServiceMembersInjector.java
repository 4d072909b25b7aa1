/*
 * Sets session, apiCaller, profileCache and eventBus on an existing AvailabilityService from four
 * providers. AvailabilityServiceFactory applies it right after construction, and a null instance
 * is rejected with NullPointerException.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvailabilityServiceMembersInjector implements MembersInjector<AvailabilityService> {
  private final Provider<AppContextManager> session;
  private final Provider<ApiCaller> apiCaller;
  private final Provider<ProfileCache> profileCache;
  private final Provider<com.squareup.otto.Bus> eventBus;

  private AvailabilityServiceMembersInjector(
      Provider<AppContextManager> session,
      Provider<ApiCaller> apiCaller,
      Provider<ProfileCache> profileCache,
      Provider<com.squareup.otto.Bus> eventBus) {
    // These provider null checks run only when Java assertions are enabled, so a null provider
    // would otherwise fail on first use.
    assert session != null;
    this.session = session;
    assert apiCaller != null;
    this.apiCaller = apiCaller;
    assert profileCache != null;
    this.profileCache = profileCache;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(AvailabilityService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection.
    instance.session = session.get();
    instance.apiCaller = apiCaller.get();
    instance.profileCache = profileCache.get();
    instance.eventBus = eventBus.get();
  }

  public static MembersInjector<AvailabilityService> create(
      Provider<AppContextManager> session,
      Provider<ApiCaller> apiCaller,
      Provider<ProfileCache> profileCache,
      Provider<com.squareup.otto.Bus> eventBus) {
    return new AvailabilityServiceMembersInjector(session, apiCaller, profileCache, eventBus);
  }
}
