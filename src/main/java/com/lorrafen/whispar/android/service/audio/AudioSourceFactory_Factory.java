package com.lorrafen.whispar.android.service.audio;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.StringPair;

/**
 * Each call to get() constructs a new AudioSourceFactory from the context and api config providers.
 * Fields the constructor doesn't take, such as fileManager, start out null.
 */
public final class AudioSourceFactory_Factory implements dagger.internal.Factory<AudioSourceFactory> {
  private final dagger.MembersInjector<AudioSourceFactory> sourceFactoryProvider;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<StringPair> apiConfigProvider;

  @Override
  public AudioSourceFactory get() {
    return dagger.internal.MembersInjectors.injectMembers(
        sourceFactoryProvider,
        new AudioSourceFactory(contextProvider.get(), apiConfigProvider.get()));
  }

  private AudioSourceFactory_Factory(
      dagger.MembersInjector<AudioSourceFactory> sourceFactoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StringPair> apiConfigProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert sourceFactoryProvider != null;
    this.sourceFactoryProvider = sourceFactoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static dagger.internal.Factory<AudioSourceFactory> create(
      dagger.MembersInjector<AudioSourceFactory> sourceFactoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StringPair> apiConfigProvider) {
    return new AudioSourceFactory_Factory(sourceFactoryProvider, contextProvider, apiConfigProvider);
  }
}
