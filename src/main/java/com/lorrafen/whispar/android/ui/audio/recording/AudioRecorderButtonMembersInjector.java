/*
 * Dagger members injector that fills AudioRecorderButton's recorder field from a Provider each
 * time injectMembers is called; instances are built only through create.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioRecorderButtonMembersInjector implements MembersInjector<AudioRecorderButton> {
  private final Provider<AudioRecorder> recorderProvider;

  private AudioRecorderButtonMembersInjector(Provider<AudioRecorder> recorderProvider) {
    assert (recorderProvider != null);
    this.recorderProvider = recorderProvider;
  }

  @Override
  public void injectMembers(AudioRecorderButton instance) {
    // A null instance is rejected with NullPointerException before the provider is touched.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether buttons share one recorder depends on the
    // provider's scope.
    instance.recorder = this.recorderProvider.get();
  }

  public static MembersInjector<AudioRecorderButton> create(Provider<AudioRecorder> recorderProvider) {
    return new AudioRecorderButtonMembersInjector(recorderProvider);
  }
}
