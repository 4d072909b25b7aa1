package com.lorrafen.whispar.android.service.audio;

import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.util.TempFileManager;

/**
 * Sets the package-private fileManager and apiConfig fields. The apiConfig set here replaces the
 * one passed to the constructor.
 */
public final class AudioSourceFactory_MembersInjector implements b.a_2<AudioSourceFactory> {
  private final javax.a.a_2<TempFileManager> fileManagerProvider;
  private final javax.a.a_2<StringPair> apiConfigProvider;

  @Override
  public void a(AudioSourceFactory instance) {
    // Rejects a null instance up front with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.a();
    instance.apiConfig = apiConfigProvider.a();
  }

  private AudioSourceFactory_MembersInjector(
      javax.a.a_2<TempFileManager> fileManagerProvider,
      javax.a.a_2<StringPair> apiConfigProvider) {
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static b.a_2<AudioSourceFactory> create(
      javax.a.a_2<TempFileManager> fileManagerProvider,
      javax.a.a_2<StringPair> apiConfigProvider) {
    return new AudioSourceFactory_MembersInjector(fileManagerProvider, apiConfigProvider);
  }
}
