/*
 * Dagger members injector for SettingsFragment: each injectMembers call fills the three service
 * fields shared with the other fragment injectors and the four settings-specific fields, calling
 * get() once on each of the seven providers in declaration order. The constructor is private, so
 * instances come only from create, and the providers cannot change after construction.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsTracker> navigatorProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> uriProvider;
  /**
   * Feeds the userService field, which onCreateView reads the current profile from.
   */
  private final Provider<AppContextManager> profileServiceProvider;
  private final Provider<ImageUrlResolver> imageServiceProvider;
  /**
   * Feeds the picasso field that loads the profile thumbnail.
   */
  private final Provider<Picasso> picassoProvider;
  private final Provider<ProfileImageLoader> genderUtilProvider;

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = navigatorProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = uriProvider.get();
    // Field and provider names differ here: profileServiceProvider fills userService and
    // genderUtilProvider fills genderUtil.
    instance.userService = profileServiceProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.picasso = picassoProvider.get();
    instance.genderUtil = genderUtilProvider.get();
  }

  private SettingsFragmentMembersInjector(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider, Provider<AppContextManager> profileServiceProvider, Provider<ImageUrlResolver> imageServiceProvider, Provider<Picasso> picassoProvider, Provider<ProfileImageLoader> genderUtilProvider) {
    // The asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert uriProvider != null;
    this.uriProvider = uriProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert genderUtilProvider != null;
    this.genderUtilProvider = genderUtilProvider;
  }

  /**
   * Argument order must match the constructor: tracker, router and uri providers first, then
   * profile, image url, Picasso and image loader providers.
   */
  public static MembersInjector<SettingsFragment> create(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider, Provider<AppContextManager> profileServiceProvider, Provider<ImageUrlResolver> imageServiceProvider, Provider<Picasso> picassoProvider, Provider<ProfileImageLoader> genderUtilProvider) {
    return new SettingsFragmentMembersInjector(navigatorProvider, viewProvider, uriProvider, profileServiceProvider, imageServiceProvider, picassoProvider, genderUtilProvider);
  }
}
