package com.lorrafen.whispar.android.util.recording;

import com.f.a.b_2;

public final class AudioRecorderFactory implements b.a.c_2<AudioRecorder> {
  private final b.a_2<AudioRecorder> membersInjector;
  private final javax.a.a_2<b_2> recorderProvider;
  
  /**
   * Only reachable through create. The asserts run only with assertions enabled; otherwise null
   * providers are accepted here.
   */
  private AudioRecorderFactory(b.a_2<AudioRecorder> membersInjector, javax.a.a_2<b_2> recorderProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
  }
  
  @Override
  public AudioRecorder a() {  
    // The recorder is constructed before membersInjector can reach it, so its injected fields are
    // unset during its constructor.
    return b.a.d_2.a(
        membersInjector, new AudioRecorder(recorderProvider.a()));
  }

  public static b.a.c_2<AudioRecorder> create(b.a_2<AudioRecorder> membersInjector, javax.a.a_2<b_2> recorderProvider) {  
    return new AudioRecorderFactory(membersInjector, recorderProvider);
  }
}
