/*
 * Dagger MembersInjector that fills the six injected fields of WhisparSoundPresenter, asking each
 * provider once per injection in the order shown. Two field names differ from the provided types:
 * the AudioSourceFactory goes into urlProvider and the AudioPlayer into audioSource. playSound
 * uses them as the source factory and the player respectively. The WhisparManager goes into
 * taskService, whose task queue receives the listened-to task.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.content.Context;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

public final class WhisparSoundPresenterInjector implements MembersInjector<WhisparSoundPresenter> {
  private final javax.inject.Provider<Picasso> picassoProvider;
  private final javax.inject.Provider<ImageUrlResolver> uriResolverProvider;
  private final javax.inject.Provider<WhisparManager> taskServiceProvider;
  private final javax.inject.Provider<AudioSourceFactory> urlProviderProvider;
  private final javax.inject.Provider<AudioPlayer> audioSourceProvider;
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public final void injectMembers(WhisparSoundPresenter instance) {
    // A null instance is rejected before any provider is asked, so no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time. If a provider throws, the fields before it stay set and the
    // rest keep their previous values.
    instance.picasso = picassoProvider.get();
    instance.uriResolver = uriResolverProvider.get();
    instance.taskService = taskServiceProvider.get();
    instance.urlProvider = urlProviderProvider.get();
    instance.audioSource = audioSourceProvider.get();
    instance.context = contextProvider.get();
  }

  private WhisparSoundPresenterInjector(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> uriResolverProvider, javax.inject.Provider<WhisparManager> taskServiceProvider, javax.inject.Provider<AudioSourceFactory> urlProviderProvider, javax.inject.Provider<AudioPlayer> audioSourceProvider, javax.inject.Provider<Context> contextProvider) {
    // Each assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection that reaches it.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert uriResolverProvider != null;
    this.uriResolverProvider = uriResolverProvider;
    assert taskServiceProvider != null;
    this.taskServiceProvider = taskServiceProvider;
    assert urlProviderProvider != null;
    this.urlProviderProvider = urlProviderProvider;
    assert audioSourceProvider != null;
    this.audioSourceProvider = audioSourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector. Arguments
   * go to the fields in the same positional order.
   */
  public static MembersInjector<WhisparSoundPresenter> create(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> uriResolverProvider, javax.inject.Provider<WhisparManager> taskServiceProvider, javax.inject.Provider<AudioSourceFactory> urlProviderProvider, javax.inject.Provider<AudioPlayer> audioSourceProvider, javax.inject.Provider<Context> contextProvider) {
      return new WhisparSoundPresenterInjector(picassoProvider, uriResolverProvider, taskServiceProvider, urlProviderProvider, audioSourceProvider, contextProvider);
  }
}
