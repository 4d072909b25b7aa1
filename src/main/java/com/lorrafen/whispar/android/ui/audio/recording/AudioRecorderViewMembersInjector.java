/*
 * Dagger members injector for AudioRecorderView that fills three fields from three Providers.
 * create passes the providers to the private constructor, which asserts that each is non-null.
 * Each injectMembers call then reads a fresh value from each provider.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioRecorderViewMembersInjector implements MembersInjector<AudioRecorderView> {
  private final Provider<AudioPlayer> audioServiceProvider;
  private final Provider<TempFileManager> fileManagerProvider;
  private final Provider<AudioRecorder> recorderProvider;

  /**
   * The assertions run only when Java assertions are enabled; otherwise nulls are stored as given.
   */
  private AudioRecorderViewMembersInjector(
    Provider<AudioPlayer> audioServiceProvider,
    Provider<TempFileManager> fileManagerProvider,
    Provider<AudioRecorder> recorderProvider
  ) {
    assert (audioServiceProvider != null);
    this.audioServiceProvider = audioServiceProvider;
    assert (fileManagerProvider != null);
    this.fileManagerProvider = fileManagerProvider;
    assert (recorderProvider != null);
    this.recorderProvider = recorderProvider;
  }

  @Override
  public void injectMembers(AudioRecorderView instance) {
    // A null instance is rejected with NullPointerException before any provider is used.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioService = this.audioServiceProvider.get();
    instance.fileManager = this.fileManagerProvider.get();
    // The AudioRecorder provider fills the field named recordingManager.
    instance.recordingManager = this.recorderProvider.get();
  }

  /**
   * The argument order must match the constructor: player, temp file manager, recorder.
   */
  public static MembersInjector<AudioRecorderView> create(Provider<AudioPlayer> audioServiceProvider,
                                                          Provider<TempFileManager> fileManagerProvider,
                                                          Provider<AudioRecorder> recorderProvider) {
    return new AudioRecorderViewMembersInjector(audioServiceProvider, fileManagerProvider, recorderProvider);
  }
}
