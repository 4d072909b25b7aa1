package com.lorrafen.whispar.android.service.audio;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.StringPair;

/**
 * Each call to a() constructs a new AudioSourceFactory from the context and api config providers.
 * Fields the constructor doesn't take, such as fileManager, start out null.
 */
public final class AudioSourceFactory_Factory implements b.a.c_2<AudioSourceFactory> {
  private final b.a_2<AudioSourceFactory> sourceFactoryProvider;
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<StringPair> apiConfigProvider;

  @Override
  public AudioSourceFactory a() {
    return b.a.d_2.a(
        sourceFactoryProvider,
        new AudioSourceFactory(contextProvider.a(), apiConfigProvider.a()));
  }

  private AudioSourceFactory_Factory(
      b.a_2<AudioSourceFactory> sourceFactoryProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<StringPair> apiConfigProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in a().
    assert sourceFactoryProvider != null;
    this.sourceFactoryProvider = sourceFactoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static b.a.c_2<AudioSourceFactory> create(
      b.a_2<AudioSourceFactory> sourceFactoryProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<StringPair> apiConfigProvider) {
    return new AudioSourceFactory_Factory(sourceFactoryProvider, contextProvider, apiConfigProvider);
  }
}
