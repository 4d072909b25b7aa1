package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

/**
 * Fills eight injected fields of a SoundsAdapter, one provider per field.
 */
public final class SoundsAdapter_MembersInjector implements b.a_2 {
  private final javax.a.a_2<com.f.b.u> picassoProvider;

  private final javax.a.a_2<ImageUrlResolver> imageUrlResolverProvider;

  private final javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider;

  private final javax.a.a_2<AudioPlayer> audioPlayerProvider;

  private final javax.a.a_2<SpacingCalculator> spacingCalculatorProvider;

  private final javax.a.a_2<AppContextManager> sessionServiceProvider;

  private final javax.a.a_2<ProfileCompletenessChecker> completenessCheckerProvider;

  private final javax.a.a_2<AssetCatalog> soundRepositoryProvider;

  private SoundsAdapter_MembersInjector(
      javax.a.a_2<com.f.b.u> picassoProvider,
      javax.a.a_2<ImageUrlResolver> imageUrlResolverProvider,
      javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider,
      javax.a.a_2<AudioPlayer> audioPlayerProvider,
      javax.a.a_2<SpacingCalculator> spacingCalculatorProvider,
      javax.a.a_2<AppContextManager> sessionServiceProvider,
      javax.a.a_2<ProfileCompletenessChecker> completenessCheckerProvider,
      javax.a.a_2<AssetCatalog> soundRepositoryProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider throws
    // inside a().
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
  public void a(Object o) {
    // Casting null succeeds, so a null argument still reaches the check below.
    SoundsAdapter instance = (SoundsAdapter) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.a();
    instance.settings = imageUrlResolverProvider.a();
    instance.soundCache = audioSourceFactoryProvider.a();
    instance.player = audioPlayerProvider.a();
    instance.spacingCalculator = spacingCalculatorProvider.a();
    instance.sessionService = sessionServiceProvider.a();
    instance.completenessChecker = completenessCheckerProvider.a();
    // The adapter constructor reads soundRepository right after injection, so it must be set here.
    instance.soundRepository = soundRepositoryProvider.a();
  }

  /**
   * Static factory, since the constructor is private. It takes the providers in the constructor's
   * order.
   */
  public static b.a_2<SoundsAdapter> create(
      javax.a.a_2<com.f.b.u> picassoProvider,
      javax.a.a_2<ImageUrlResolver> imageUrlResolverProvider,
      javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider,
      javax.a.a_2<AudioPlayer> audioPlayerProvider,
      javax.a.a_2<SpacingCalculator> spacingCalculatorProvider,
      javax.a.a_2<AppContextManager> sessionServiceProvider,
      javax.a.a_2<ProfileCompletenessChecker> completenessCheckerProvider,
      javax.a.a_2<AssetCatalog> soundRepositoryProvider) {  
      return new SoundsAdapter_MembersInjector(picassoProvider, imageUrlResolverProvider, audioSourceFactoryProvider, audioPlayerProvider, spacingCalculatorProvider, sessionServiceProvider, completenessCheckerProvider, soundRepositoryProvider);
  }
}
