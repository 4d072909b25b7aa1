/*
 * Builds DirectCallService instances for the injection graph. It constructs one with an
 * AudioPlayer from busProvider, which makes the new service register itself as that player's
 * listener. It then hands the service to the members injector, so directCallApi, settings and
 * context are filled before get returns it.
 */
package com.lorrafen.whispar.android.service.background;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DirectCallServiceFactory implements Factory<DirectCallService> {
  private final MembersInjector<DirectCallService> membersInjector;
  private final Provider<AudioPlayer> busProvider;

  @Override
  public final DirectCallService get() {
    // The constructor runs first, so the injected fields are still null while it runs.
    return MembersInjectors.injectMembers(
      membersInjector,
      new DirectCallService(busProvider.get()));
  }

  private DirectCallServiceFactory(
      MembersInjector<DirectCallService> membersInjector,
      Provider<AudioPlayer> busProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<DirectCallService> create(
      MembersInjector<DirectCallService> membersInjector,
      Provider<AudioPlayer> busProvider) {
    return new DirectCallServiceFactory(membersInjector, busProvider);
  }
}
