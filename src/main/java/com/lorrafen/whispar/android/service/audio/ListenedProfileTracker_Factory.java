package com.lorrafen.whispar.android.service.audio;

/**
 * Each call to a() creates a new ListenedProfileTracker. Neither service nor audioPlayer is set by
 * its constructor.
 */
public final class ListenedProfileTracker_Factory implements b.a.c_2<ListenedProfileTracker> {
  private final b.a_2<ListenedProfileTracker> trackerProvider;

  @Override
  public ListenedProfileTracker a() {
    return b.a.d_2.a(
        trackerProvider, new ListenedProfileTracker());
  }

  private ListenedProfileTracker_Factory(b.a_2<ListenedProfileTracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static b.a.c_2<ListenedProfileTracker> create(
      b.a_2<ListenedProfileTracker> trackerProvider) {
    return new ListenedProfileTracker_Factory(trackerProvider);
  }
}
