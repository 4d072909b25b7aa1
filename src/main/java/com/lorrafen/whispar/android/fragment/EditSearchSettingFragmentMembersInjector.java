/*
 * Dagger members injector for EditSearchSettingFragment. It stores six providers, and each
 * injectMembers call pulls one value from every provider into the matching fragment field.
 * Construction is only through the static create factory, with the providers in constructor order.
 * Every injection queries all providers again, so sharing between fragments depends on how each
 * provider is scoped.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.LanguageList;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSearchSettingFragmentMembersInjector implements MembersInjector<EditSearchSettingFragment> {
  private final Provider<AnalyticsTracker> serviceProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> sessionProvider;

  private final Provider<AppContextManager> apiProvider;

  private final Provider<ProfileService> userProvider;

  private final Provider<LanguageList> settingsProvider;

  private EditSearchSettingFragmentMembersInjector(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<ProfileService> userProvider,
      Provider<LanguageList> settingsProvider) {
    // Checked only when Java assertions are enabled. If they are off, a null provider is kept and
    // fails when injection calls get.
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
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(EditSearchSettingFragment instance) {
    // A null fragment is rejected up front, and no fields are written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is filled from the provider in the matching constructor position and must be
    // visible to this class.
    instance.screenTracker = serviceProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = sessionProvider.get();
    instance.profileService = apiProvider.get();
    instance.searchSettingService = userProvider.get();
    instance.languageProvider = settingsProvider.get();
  }

  /**
   * The six parameter types are distinct, so passing them in the wrong order is a compile error.
   */
  public static MembersInjector<EditSearchSettingFragment> create(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<ProfileService> userProvider,
      Provider<LanguageList> settingsProvider) {
    return new EditSearchSettingFragmentMembersInjector(
        serviceProvider, viewProvider, sessionProvider, apiProvider, userProvider, settingsProvider);
  }
}
