/*
 * Creates an AudioPlayer with a tracker from the source provider, then fills its injected fields
 * through the members injector before returning it. Injection runs after the constructor, so
 * fields such as analytics and context are still null while the constructor runs.
 */
package com.lorrafen.whispar.android.service.audio;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AudioPlayer_Factory implements Factory<AudioPlayer> {
  private final MembersInjector<AudioPlayer> injector;
  private final Provider<ListenedProfileTracker> sourceProvider;

  @Override
  public final AudioPlayer get() {
    return MembersInjectors.injectMembers(
        injector, new AudioPlayer(sourceProvider.get()));
  }

  private AudioPlayer_Factory(MembersInjector<AudioPlayer> injector,
      Provider<ListenedProfileTracker> sourceProvider) {  
      // These asserts are checked only when assertions are enabled.
      assert injector != null;
    this.injector = injector;
      assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<AudioPlayer> create(MembersInjector<AudioPlayer> injector,
      Provider<ListenedProfileTracker> sourceProvider) {  
      return new AudioPlayer_Factory(injector, sourceProvider);
  }
}
