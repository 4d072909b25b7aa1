/*
 * Builds ListenedProfileTracker instances for injection, and its private constructor makes create
 * the only entry point.
 */
package com.lorrafen.whispar.android.service.audio;

/**
 * Each call to get() creates a new ListenedProfileTracker. Neither service nor audioPlayer is set by
 * its constructor.
 */
public final class ListenedProfileTracker_Factory implements dagger.internal.Factory<ListenedProfileTracker> {
  private final dagger.MembersInjector<ListenedProfileTracker> trackerProvider;

  @Override
  public ListenedProfileTracker get() {
    // injectMembers hands back the same new tracker after the stored injector has filled its
    // fields.
    return dagger.internal.MembersInjectors.injectMembers(
        trackerProvider, new ListenedProfileTracker());
  }

  private ListenedProfileTracker_Factory(dagger.MembersInjector<ListenedProfileTracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static dagger.internal.Factory<ListenedProfileTracker> create(
      dagger.MembersInjector<ListenedProfileTracker> trackerProvider) {
    return new ListenedProfileTracker_Factory(trackerProvider);
  }
}
