/*
 * Dagger members injector for UnlockDialog's seven package-private service fields. Each
 * injectMembers call takes a new get() from every provider and writes it to the matching field, so
 * whether instances are shared depends on each provider. UnlockDialog calls the component's inject
 * in its constructor, which makes these fields available to bindContent, unlock and onShown in
 * both subclasses. The constructor is private, so instances come only from create.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockDialogMembersInjector implements MembersInjector<UnlockDialog> {
  private final Provider<ImageUrlResolver> assetServiceProvider;
  private final Provider<AssetCatalog> assetStoreProvider;
  private final Provider<AudioSourceFactory> previewCreatorProvider;
  private final Provider<AudioPlayer> previewPlayerProvider;
  private final Provider<ProfileCompletenessChecker> sessionProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  private UnlockDialogMembersInjector(
      Provider<ImageUrlResolver> assetServiceProvider,
      Provider<AssetCatalog> assetStoreProvider,
      Provider<AudioSourceFactory> previewCreatorProvider,
      Provider<AudioPlayer> previewPlayerProvider,
      Provider<ProfileCompletenessChecker> sessionProvider,
      Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert assetServiceProvider != null;
    this.assetServiceProvider = assetServiceProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert previewCreatorProvider != null;
    this.previewCreatorProvider = previewCreatorProvider;
    assert previewPlayerProvider != null;
    this.previewPlayerProvider = previewPlayerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(UnlockDialog instance) {
    // A null target is rejected with a message before any provider is called, so no provider is
    // used for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assetService = assetServiceProvider.get();
    instance.assetStore = assetStoreProvider.get();
    instance.previewCreator = previewCreatorProvider.get();
    instance.previewPlayer = previewPlayerProvider.get();
    instance.session = sessionProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * The providers are passed on in the same order. Each has a distinct type, so a mix-up in the
   * order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<UnlockDialog> create(
      Provider<ImageUrlResolver> assetServiceProvider,
      Provider<AssetCatalog> assetStoreProvider,
      Provider<AudioSourceFactory> previewCreatorProvider,
      Provider<AudioPlayer> previewPlayerProvider,
      Provider<ProfileCompletenessChecker> sessionProvider,
      Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new UnlockDialogMembersInjector(assetServiceProvider, assetStoreProvider, previewCreatorProvider, previewPlayerProvider, sessionProvider, picassoProvider, analyticsProvider);
  }
}
