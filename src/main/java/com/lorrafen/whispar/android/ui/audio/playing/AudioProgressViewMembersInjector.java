/*
 * Assigns the shared player from its provider to an AudioProgressView's injected field. create
 * holds one provider, and each injectMembers call fetches a value anew. A null view is rejected
 * with a NullPointerException.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioProgressViewMembersInjector implements MembersInjector<AudioProgressView> {
  private final Provider<AudioPlayer> audioManagerProvider;

  private AudioProgressViewMembersInjector(Provider<AudioPlayer> audioManagerProvider) {  
    // Enforced only when assertions are enabled.
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public void injectMembers(AudioProgressView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioManager = audioManagerProvider.get();
  }

  public static MembersInjector<AudioProgressView> create(Provider<AudioPlayer> audioManagerProvider) {  
      return new AudioProgressViewMembersInjector(audioManagerProvider);
  }
}
