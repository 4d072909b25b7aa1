/*
 * Dagger factory returning a new AvailabilityService from each get(). Before the service is handed
 * out, the members injector fills session, apiCaller, profileCache and eventBus, which the
 * availability callbacks read through it.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AvailabilityServiceFactory implements Factory<AvailabilityService> {
  private final MembersInjector<AvailabilityService> lazyAvailabilityService;

  private AvailabilityServiceFactory(MembersInjector<AvailabilityService> lazyAvailabilityService) {
    assert lazyAvailabilityService != null;
    this.lazyAvailabilityService = lazyAvailabilityService;
  }

  @Override
  public AvailabilityService get() {
    return MembersInjectors.injectMembers(lazyAvailabilityService, new AvailabilityService());
  }

  public static Factory<AvailabilityService> create(
      MembersInjector<AvailabilityService> lazyAvailabilityService) {
    return new AvailabilityServiceFactory(lazyAvailabilityService);
  }
}
