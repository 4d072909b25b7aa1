/*
 * Dagger factory that builds a new PollingScheduler on each get call, taking the
 * AvailabilityService and ProfileService from their providers at that moment.
 */
package com.lorrafen.whispar.android.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollingSchedulerFactory implements Factory {
  private final Provider<AvailabilityService> serviceProvider;
  private final Provider<ProfileService> contextProvider;

  @Override
  public final Object get() {
    return new PollingScheduler(serviceProvider.get(), contextProvider.get());
  }
  
  private PollingSchedulerFactory(Provider<AvailabilityService> serviceProvider, Provider<ProfileService> contextProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider shows up
    // later as an exception in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<PollingScheduler> create(Provider<AvailabilityService> serviceProvider, Provider<ProfileService> contextProvider) {
    return new PollingSchedulerFactory(serviceProvider, contextProvider);
  }
}
