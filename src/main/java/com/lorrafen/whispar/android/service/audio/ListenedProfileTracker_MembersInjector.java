/*
 * Fills only the service field of a ListenedProfileTracker, getting a new value from the
 * ProfileService2 provider on each injectMembers call, and create is the sole way to build one.
 */
package com.lorrafen.whispar.android.service.audio;

import com.lorrafen.whispar.android.service.ProfileService2;

public final class ListenedProfileTracker_MembersInjector
    implements dagger.MembersInjector<ListenedProfileTracker> {
  private final javax.inject.Provider<ProfileService2> serviceProvider;

  @Override
  public void injectMembers(ListenedProfileTracker instance) {
    // A null tracker is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  private ListenedProfileTracker_MembersInjector(javax.inject.Provider<ProfileService2> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<ListenedProfileTracker> create(
      javax.inject.Provider<ProfileService2> serviceProvider) {
    return new ListenedProfileTracker_MembersInjector(serviceProvider);
  }
}
