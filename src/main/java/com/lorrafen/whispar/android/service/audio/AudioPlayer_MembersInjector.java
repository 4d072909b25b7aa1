/*
 * Sets the four injected AudioPlayer fields. Three of them receive a value fetched once per
 * injection. networkState receives the provider itself, so the player asks it for a recorder each
 * time play runs.
 */
package com.lorrafen.whispar.android.service.audio;

import android.content.Context;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayer_MembersInjector implements MembersInjector<AudioPlayer> {
  private final Provider<TempFileManager> fileManagerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AudioRecorder> connectivityProvider;

  @Override
  public final void injectMembers(AudioPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tempFileFactory = fileManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.context = contextProvider.get();
    // Stores the provider, not its value, to match the Provider<AudioRecorder> field type.
    instance.networkState = connectivityProvider;

  }

  /**
   * Private, so instances come only from create. The asserts check the providers only when
   * assertions are enabled.
   */
  private AudioPlayer_MembersInjector(
      Provider<TempFileManager> fileManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<AudioRecorder> connectivityProvider) {  
      assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
      assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
      assert contextProvider != null;
    this.contextProvider = contextProvider;
      assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<AudioPlayer> create(
      Provider<TempFileManager> fileManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<AudioRecorder> connectivityProvider) {  
      return new AudioPlayer_MembersInjector(fileManagerProvider, analyticsProvider, contextProvider, connectivityProvider);
  }
}
