/*
 * Fills the three injected fields of an AudioPlayerButton from providers. create builds the
 * injector around one provider per dependency. Each injectMembers call then asks every provider
 * for a value and assigns it to the button's package-visible fields, so the button must already
 * exist before injection.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioPlayerButtonMembersInjector implements MembersInjector<AudioPlayerButton> {
  private final Provider<AudioPlayer> audioManagerProvider;
  private final Provider<AudioSourceFactory> eventBusProvider;
  private final Provider<ListenedProfileTracker> progressSourceProvider;

  private AudioPlayerButtonMembersInjector(Provider<AudioPlayer> audioManagerProvider, Provider<AudioSourceFactory> eventBusProvider, Provider<ListenedProfileTracker> progressSourceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert progressSourceProvider != null;
    this.progressSourceProvider = progressSourceProvider;
  }

  @Override
  public void injectMembers(AudioPlayerButton instance) {  
    // Fails fast on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether buttons share one player depends on the
    // provider's scope.
    instance.audioManager = audioManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.progressSource = progressSourceProvider.get();
  }

  public static MembersInjector<AudioPlayerButton> create(Provider<AudioPlayer> audioManagerProvider, Provider<AudioSourceFactory> eventBusProvider, Provider<ListenedProfileTracker> progressSourceProvider) {  
      return new AudioPlayerButtonMembersInjector(audioManagerProvider, eventBusProvider, progressSourceProvider);
  }
}
