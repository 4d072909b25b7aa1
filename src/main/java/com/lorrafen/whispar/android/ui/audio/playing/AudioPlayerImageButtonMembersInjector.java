/*
 * Assigns the player from its provider to an AudioPlayerImageButton's injected field. create wraps
 * one provider, and each injectMembers call fetches a value anew. A null target is rejected with a
 * NullPointerException.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioPlayerImageButtonMembersInjector implements MembersInjector<AudioPlayerImageButton> {
  private final Provider<AudioPlayer> audioManagerProvider;

  private AudioPlayerImageButtonMembersInjector(Provider<AudioPlayer> audioManagerProvider) {  
    // Checked only when assertions are enabled.
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public void injectMembers(AudioPlayerImageButton instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioManager = audioManagerProvider.get();
  }

  public static MembersInjector<AudioPlayerImageButton> create(Provider<AudioPlayer> audioManagerProvider) {  
      return new AudioPlayerImageButtonMembersInjector(audioManagerProvider);
  }
}
