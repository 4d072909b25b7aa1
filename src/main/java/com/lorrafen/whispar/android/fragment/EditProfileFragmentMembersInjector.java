/*
 * Dagger members injector for EditProfileFragment. It holds six providers and copies one value
 * from each into the matching fragment field whenever injectMembers runs. The static create
 * factory is the only way to build it. Each injection queries every provider again, so scoping
 * decides whether fragments share instances.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragmentMembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<AnalyticsTracker> serviceProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> sessionProvider;

  private final Provider<AppContextManager> apiProvider;

  private final Provider<ProfileService> userProvider;

  private final Provider<ProfileEnumFormatter> utilProvider;

  private EditProfileFragmentMembersInjector(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<ProfileService> userProvider,
      Provider<ProfileEnumFormatter> utilProvider) {
    // Assertions are usually disabled at runtime, so these checks may not run, and a null provider
    // then surfaces only during injection.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Fails fast on a null fragment, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field writes go straight to the fragment, which requires those fields to be visible to this
    // class.
    instance.screenTracker = serviceProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = sessionProvider.get();
    instance.session = apiProvider.get();
    instance.profileService = userProvider.get();
    instance.textFormatter = utilProvider.get();
  }

  /**
   * The argument types are all distinct, so a reordered call does not compile.
   */
  public static MembersInjector<EditProfileFragment> create(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<ProfileService> userProvider,
      Provider<ProfileEnumFormatter> utilProvider) {
    return new EditProfileFragmentMembersInjector(
        serviceProvider, viewProvider, sessionProvider, apiProvider, userProvider, utilProvider);
  }
}
