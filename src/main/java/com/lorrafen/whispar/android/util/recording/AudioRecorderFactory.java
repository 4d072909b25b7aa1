/*
 * Builds AudioRecorder instances for dagger. get() constructs the recorder with a Bus from the
 * provider, then hands it to the members injector, which fills the remaining fields before the
 * instance is returned.
 */
package com.lorrafen.whispar.android.util.recording;

import com.squareup.otto.Bus;

public final class AudioRecorderFactory implements dagger.internal.Factory<AudioRecorder> {
  private final dagger.MembersInjector<AudioRecorder> membersInjector;
  /**
   * Supplies the Bus given to the AudioRecorder constructor, not a recorder.
   */
  private final javax.inject.Provider<Bus> recorderProvider;
  
  private AudioRecorderFactory(dagger.MembersInjector<AudioRecorder> membersInjector, javax.inject.Provider<Bus> recorderProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
  }
  
  @Override
  public AudioRecorder get() {  
    // The constructor registers the recorder on the bus before injection runs, so tracking,
    // session and context are still null in between.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new AudioRecorder(recorderProvider.get()));
  }

  public static dagger.internal.Factory<AudioRecorder> create(dagger.MembersInjector<AudioRecorder> membersInjector, javax.inject.Provider<Bus> recorderProvider) {  
    return new AudioRecorderFactory(membersInjector, recorderProvider);
  }
}
