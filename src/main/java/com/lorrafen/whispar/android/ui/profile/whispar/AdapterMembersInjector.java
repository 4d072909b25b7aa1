/*
 * Dagger members injector that fills the three package-private service fields of WhisparsAdapter
 * from providers. create builds it once with the providers, and each injectMembers call then takes
 * one value from every provider. The adapter reads whisparService right after injection to get its
 * session, so these fields must be set first.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterMembersInjector implements MembersInjector<WhisparsAdapter> {
  private final Provider<WhisparManager> whisparServiceProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<AudioSourceFactory> audioServiceProvider;

  private AdapterMembersInjector(Provider<WhisparManager> whisparServiceProvider,
      Provider<Bus> eventBusProvider, Provider<AudioSourceFactory> audioServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert whisparServiceProvider != null;
    this.whisparServiceProvider = whisparServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert audioServiceProvider != null;
    this.audioServiceProvider = audioServiceProvider;
  }

  @Override
  public void injectMembers(WhisparsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on each
    // provider's scope.
    instance.whisparService = whisparServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.audioHelper = audioServiceProvider.get();
  }

  public static MembersInjector<WhisparsAdapter> create(
      Provider<WhisparManager> whisparServiceProvider, Provider<Bus> eventBusProvider,
      Provider<AudioSourceFactory> audioServiceProvider) {
    return new AdapterMembersInjector(whisparServiceProvider, eventBusProvider, audioServiceProvider);
  }
}
