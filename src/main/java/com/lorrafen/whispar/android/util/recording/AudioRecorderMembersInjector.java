package com.lorrafen.whispar.android.util.recording;

import android.content.Context;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;

public final class AudioRecorderMembersInjector implements b.a_2<AudioRecorder> {
  private final javax.a.a_2<AnalyticsTracker> trackingProvider;
  private final javax.a.a_2<AudioPlayer> sessionProvider;
  private final javax.a.a_2<Context> contextProvider;
  
  /**
   * The asserts are checked only with assertions enabled. Without them, a null provider fails
   * later, inside a().
   */
  private AudioRecorderMembersInjector(javax.a.a_2<AnalyticsTracker> trackingProvider, javax.a.a_2<AudioPlayer> sessionProvider, javax.a.a_2<Context> contextProvider) {  
    assert trackingProvider != null;
    this.trackingProvider = trackingProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public void a(AudioRecorder instance) {  
    // Unlike the asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from all three providers and overwrites whatever the instance
    // held.
    instance.tracking = trackingProvider.a();
    instance.session = sessionProvider.a();
    instance.context = contextProvider.a();  
  }

  public static b.a_2<AudioRecorder> create(javax.a.a_2<AnalyticsTracker> trackingProvider, javax.a.a_2<AudioPlayer> sessionProvider, javax.a.a_2<Context> contextProvider) {  
    return new AudioRecorderMembersInjector(trackingProvider, sessionProvider, contextProvider);
  }
}
