/*
 * Dagger MembersInjector that fills WhisparAudioPresenter's urlProvider from an AudioSourceFactory
 * provider and its context from a Context provider. Each provider is asked once per injection,
 * urlProvider first.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.content.Context;

import dagger.MembersInjector;

import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;

public final class WhisparAudioPresenterInjector implements MembersInjector<WhisparAudioPresenter> {
  private final javax.inject.Provider<AudioSourceFactory> urlProviderSource;
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public final void injectMembers(WhisparAudioPresenter instance) {
    // A null instance is rejected before either provider is asked, so no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlProvider = urlProviderSource.get();
    instance.context = contextProvider.get();
  }

  private WhisparAudioPresenterInjector(javax.inject.Provider<AudioSourceFactory> urlProviderSource, javax.inject.Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert urlProviderSource != null;
    this.urlProviderSource = urlProviderSource;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WhisparAudioPresenter> create(javax.inject.Provider<AudioSourceFactory> urlProviderSource, javax.inject.Provider<Context> contextProvider) {
      return new WhisparAudioPresenterInjector(urlProviderSource, contextProvider);
  }
}
