/*
 * Sets the fileManager and apiConfig fields of an already built AudioSourceFactory, taking a fresh
 * value from each of the two providers on every injectMembers call. The private constructor leaves
 * create as the only way to obtain an injector.
 */
package com.lorrafen.whispar.android.service.audio;

import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.util.TempFileManager;

public final class AudioSourceFactory_MembersInjector implements dagger.MembersInjector<AudioSourceFactory> {
  private final javax.inject.Provider<TempFileManager> fileManagerProvider;
  private final javax.inject.Provider<StringPair> apiConfigProvider;

  @Override
  public void injectMembers(AudioSourceFactory instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
    // This overwrites the apiConfig the constructor already stored with whatever this provider
    // returns.
    instance.apiConfig = apiConfigProvider.get();
  }

  private AudioSourceFactory_MembersInjector(
      javax.inject.Provider<TempFileManager> fileManagerProvider,
      javax.inject.Provider<StringPair> apiConfigProvider) {
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static dagger.MembersInjector<AudioSourceFactory> create(
      javax.inject.Provider<TempFileManager> fileManagerProvider,
      javax.inject.Provider<StringPair> apiConfigProvider) {
    return new AudioSourceFactory_MembersInjector(fileManagerProvider, apiConfigProvider);
  }
}
