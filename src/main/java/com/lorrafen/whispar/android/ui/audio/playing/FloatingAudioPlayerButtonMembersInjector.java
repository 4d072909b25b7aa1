/*
 * Fills the three injected fields of a FloatingAudioPlayerButton. injectMembers assigns all three
 * from the providers given to create and rejects a null button. The static inject methods each set
 * a single field from a provider passed in at call time.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FloatingAudioPlayerButtonMembersInjector implements MembersInjector<FloatingAudioPlayerButton> {
  private final Provider<AudioPlayer> audioManagerProvider;
  private final Provider<ListenedProfileTracker> progressSourceProvider;
  private final Provider<AudioSourceFactory> eventBusProvider;

  private FloatingAudioPlayerButtonMembersInjector(Provider<AudioPlayer> audioManagerProvider, Provider<ListenedProfileTracker> progressSourceProvider, Provider<AudioSourceFactory> eventBusProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later on its first
    // get.
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
    assert progressSourceProvider != null;
    this.progressSourceProvider = progressSourceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FloatingAudioPlayerButton instance) {  
    // Fails before any field is assigned, so a null button is never half-processed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per field on every injection; whether buttons share instances depends on each
    // provider's scope.
    instance.audioManager = audioManagerProvider.get();
    instance.progressSource = progressSourceProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FloatingAudioPlayerButton> create(Provider<AudioPlayer> audioManagerProvider, Provider<ListenedProfileTracker> progressSourceProvider, Provider<AudioSourceFactory> eventBusProvider) {  
      return new FloatingAudioPlayerButtonMembersInjector(audioManagerProvider, progressSourceProvider, eventBusProvider);
  }

  /**
   * Sets only audioManager and leaves the other fields untouched; a null instance fails on the
   * assignment itself.
   */
  public static void injectAudioManager(FloatingAudioPlayerButton instance, Provider<AudioPlayer> audioManagerProvider) {  
    instance.audioManager = audioManagerProvider.get();
  }

  /**
   * Sets only progressSource, fetching a new value from the provider on each call.
   */
  public static void injectProgressSource(FloatingAudioPlayerButton instance, Provider<ListenedProfileTracker> progressSourceProvider) {  
    instance.progressSource = progressSourceProvider.get();
  }

  /**
   * Sets only eventBus, following the same single-field pattern.
   */
  public static void injectEventBus(FloatingAudioPlayerButton instance, Provider<AudioSourceFactory> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
