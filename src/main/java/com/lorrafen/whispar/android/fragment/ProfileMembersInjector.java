/*
 * Fills eleven fields of a ProfileActionHandler from Dagger providers. The static create factory
 * is the only way to build one, because the constructor is private. It stores one Provider per
 * dependency, and injectMembers later pulls a value from each and assigns it straight into the
 * target's fields. No state is kept apart from the providers themselves.
 */
package com.lorrafen.whispar.android.fragment;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileMembersInjector implements MembersInjector<ProfileActionHandler> {
  /**
   * Provider field names do not follow the types they supply; for example volumeProvider yields
   * the ProfileCompletenessChecker stored in profileCompletion. Match fields by type, not by name.
   */
  private final Provider<WhisparManager> whisparManagerProvider;

  private final Provider<ProfileCompletenessChecker> volumeProvider;

  private final Provider<ProfileDateFormatter> settingsProvider;

  private final Provider<DirectCallController> uploadProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> sessionProvider;

  private final Provider<AssetCatalog> userProvider;

  private final Provider<ImageUrlResolver> profileProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  @Override
  public void injectMembers(ProfileActionHandler instance) {
    // A null target fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.whisparService = whisparManagerProvider.get();
    instance.profileCompletion = volumeProvider.get();
    instance.nameFormatter = settingsProvider.get();
    instance.callService = uploadProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.navigator = viewProvider.get();
    instance.actions = sessionProvider.get();
    instance.stickerRepository = userProvider.get();
    instance.profileRepository = profileProvider.get();
    // busProvider supplies eventBus with type Bus.
    instance.eventBus = busProvider.get();
    instance.apiCaller = apiCallerProvider.get();
  }

  /**
   * Instances come only from create. The asserts run only when the JVM has assertions enabled;
   * otherwise a null provider is stored and surfaces as a NullPointerException on the first
   * injectMembers call.
   */
  private ProfileMembersInjector(Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileCompletenessChecker> volumeProvider,
      Provider<ProfileDateFormatter> settingsProvider,
      Provider<DirectCallController> uploadProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider, Provider<AssetCatalog> userProvider,
      Provider<ImageUrlResolver> profileProvider, Provider<Bus> busProvider,
      Provider<ApiCaller> apiCallerProvider) {
    assert whisparManagerProvider != null;
    this.whisparManagerProvider = whisparManagerProvider;
    assert volumeProvider != null;
    this.volumeProvider = volumeProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert uploadProvider != null;
    this.uploadProvider = uploadProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. All eleven parameter types differ,
   * so the compiler rejects a swapped argument.
   */
  public static MembersInjector<ProfileActionHandler> create(
      Provider<WhisparManager> whisparManagerProvider,
      Provider<ProfileCompletenessChecker> volumeProvider,
      Provider<ProfileDateFormatter> settingsProvider,
      Provider<DirectCallController> uploadProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider, Provider<AssetCatalog> userProvider,
      Provider<ImageUrlResolver> profileProvider, Provider<Bus> busProvider,
      Provider<ApiCaller> apiCallerProvider) {
    return new ProfileMembersInjector(whisparManagerProvider, volumeProvider, settingsProvider, uploadProvider,
    analyticsProvider, viewProvider, sessionProvider, userProvider, profileProvider, busProvider,
    apiCallerProvider);
  }
}
