/*
 * Fills the package-visible tracker, audio player and context fields of an AudioRecorder from
 * three providers, calling each provider's get() on every injectMembers call. Instances come only
 * from the static create method, since the constructor is private.
 */
package com.lorrafen.whispar.android.util.recording;

import android.content.Context;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;

public final class AudioRecorderMembersInjector implements dagger.MembersInjector<AudioRecorder> {
  private final javax.inject.Provider<AnalyticsTracker> trackingProvider;
  private final javax.inject.Provider<AudioPlayer> sessionProvider;
  private final javax.inject.Provider<Context> contextProvider;
  
  /**
   * The asserts are checked only with assertions enabled. Without them, a null provider fails
   * later, inside injectMembers().
   */
  private AudioRecorderMembersInjector(javax.inject.Provider<AnalyticsTracker> trackingProvider, javax.inject.Provider<AudioPlayer> sessionProvider, javax.inject.Provider<Context> contextProvider) {  
    assert trackingProvider != null;
    this.trackingProvider = trackingProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public void injectMembers(AudioRecorder instance) {  
    // A null instance fails at once with a descriptive message, rather than at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether recorders share one tracker, player or context depends on what each provider
    // returns. startRecording reads session and context, and setState reads tracking, so all three
    // must be set here before recording starts.
    instance.tracking = trackingProvider.get();
    instance.session = sessionProvider.get();
    instance.context = contextProvider.get();  
  }

  public static dagger.MembersInjector<AudioRecorder> create(javax.inject.Provider<AnalyticsTracker> trackingProvider, javax.inject.Provider<AudioPlayer> sessionProvider, javax.inject.Provider<Context> contextProvider) {  
    return new AudioRecorderMembersInjector(trackingProvider, sessionProvider, contextProvider);
  }
}
