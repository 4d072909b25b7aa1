/*
 * Dagger members injector that sets AudioRecorderReviewView's audioService from a Provider on each
 * injectMembers call, built only through create.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioRecorderReviewViewMembersInjector implements MembersInjector<AudioRecorderReviewView> {
  private final Provider<AudioPlayer> audioServiceProvider;

  private AudioRecorderReviewViewMembersInjector(Provider<AudioPlayer> audioServiceProvider) {
    assert (audioServiceProvider != null);
    this.audioServiceProvider = audioServiceProvider;
  }

  @Override
  public void injectMembers(AudioRecorderReviewView instance) {
    // A null instance is rejected with NullPointerException before the provider is used.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injected view; any sharing of one player depends on its
    // scope.
    instance.audioService = this.audioServiceProvider.get();
  }

  public static MembersInjector<AudioRecorderReviewView> create(Provider<AudioPlayer> audioServiceProvider) {
    return new AudioRecorderReviewViewMembersInjector(audioServiceProvider);
  }
}
