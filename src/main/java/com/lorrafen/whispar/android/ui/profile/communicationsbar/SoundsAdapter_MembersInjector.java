/*
 * Fills eight dependency fields of a SoundsAdapter from javax.inject providers. create stores the
 * providers. Each injectMembers call then takes one value from every provider and writes it into
 * the field beside it. SoundsAdapter's constructor calls soundRepository.loadSounds right after
 * its inject call, so a null from soundRepositoryProvider would fail there.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

public final class SoundsAdapter_MembersInjector implements dagger.MembersInjector {
  /**
   * The providers themselves are stored, not their values, so each injection asks them again.
   * Whether that returns a shared object depends on how the type is bound.
   */
  private final javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider;

  private final javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider;

  private final javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider;

  private final javax.inject.Provider<AudioPlayer> audioPlayerProvider;

  private final javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider;

  private final javax.inject.Provider<AppContextManager> sessionServiceProvider;

  private final javax.inject.Provider<ProfileCompletenessChecker> completenessCheckerProvider;

  private final javax.inject.Provider<AssetCatalog> soundRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SoundsAdapter_MembersInjector(
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider,
      javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider,
      javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider,
      javax.inject.Provider<AudioPlayer> audioPlayerProvider,
      javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider,
      javax.inject.Provider<AppContextManager> sessionServiceProvider,
      javax.inject.Provider<ProfileCompletenessChecker> completenessCheckerProvider,
      javax.inject.Provider<AssetCatalog> soundRepositoryProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider throws
    // inside injectMembers().
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert imageUrlResolverProvider != null;
    this.imageUrlResolverProvider = imageUrlResolverProvider;
    assert audioSourceFactoryProvider != null;
    this.audioSourceFactoryProvider = audioSourceFactoryProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert spacingCalculatorProvider != null;
    this.spacingCalculatorProvider = spacingCalculatorProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert completenessCheckerProvider != null;
    this.completenessCheckerProvider = completenessCheckerProvider;
    assert soundRepositoryProvider != null;
    this.soundRepositoryProvider = soundRepositoryProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast happens before the null check. A wrong type fails with ClassCastException, while
    // null passes the cast and reaches the explicit NullPointerException.
    SoundsAdapter instance = (SoundsAdapter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are assigned in this order. If a provider throws, the fields after it stay unset.
    instance.picasso = picassoProvider.get();
    // settings receives the ImageUrlResolver, which onBindViewHolder uses to resolve each sound's
    // image URI.
    instance.settings = imageUrlResolverProvider.get();
    // soundCache receives the AudioSourceFactory that previewSound uses to build the source, and
    // player receives the AudioPlayer that plays it.
    instance.soundCache = audioSourceFactoryProvider.get();
    instance.player = audioPlayerProvider.get();
    instance.spacingCalculator = spacingCalculatorProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    // completenessChecker and soundRepository drive the lock, badge and dimming decisions in
    // onBindViewHolder.
    instance.completenessChecker = completenessCheckerProvider.get();
    instance.soundRepository = soundRepositoryProvider.get();
  }

  /**
   * Parameters follow the same order as the constructor.
   */
  public static dagger.MembersInjector<SoundsAdapter> create(
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider,
      javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider,
      javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider,
      javax.inject.Provider<AudioPlayer> audioPlayerProvider,
      javax.inject.Provider<SpacingCalculator> spacingCalculatorProvider,
      javax.inject.Provider<AppContextManager> sessionServiceProvider,
      javax.inject.Provider<ProfileCompletenessChecker> completenessCheckerProvider,
      javax.inject.Provider<AssetCatalog> soundRepositoryProvider) {  
      return new SoundsAdapter_MembersInjector(picassoProvider, imageUrlResolverProvider, audioSourceFactoryProvider, audioPlayerProvider, spacingCalculatorProvider, sessionServiceProvider, completenessCheckerProvider, soundRepositoryProvider);
  }
}
