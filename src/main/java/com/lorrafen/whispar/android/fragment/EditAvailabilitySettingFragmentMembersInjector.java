/*
 * Dagger members injector for EditAvailabilitySettingFragment. It holds one provider per injected
 * field, and on each injectMembers call it takes a value from every provider and assigns it to the
 * fragment. Instances are built only through the static create factory, which takes the providers
 * in the same order as the private constructor. Whether a call yields a new object or a shared one
 * depends on the provider passed in.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AvailabilityService;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.TimeUtils;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAvailabilitySettingFragmentMembersInjector implements MembersInjector<EditAvailabilitySettingFragment> {
  private final Provider<AnalyticsTracker> serviceProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> sessionProvider;

  private final Provider<AppContextManager> apiProvider;

  private final Provider<TimeUtils> helperProvider;

  private final Provider<JsonMapper> settingsProvider;

  private final Provider<AvailabilityService> preferencesProvider;

  private EditAvailabilitySettingFragmentMembersInjector(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<TimeUtils> helperProvider,
      Provider<JsonMapper> settingsProvider,
      Provider<AvailabilityService> preferencesProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the problem shows up only when injectMembers calls get on it.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(EditAvailabilitySettingFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fragment's fields directly, so those fields cannot be private. Each provider is
    // queried once per injection.
    instance.screenTracker = serviceProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = sessionProvider.get();
    instance.session = apiProvider.get();
    instance.timeDtoFactory = helperProvider.get();
    instance.jsonSerializer = settingsProvider.get();
    instance.availabilityService = preferencesProvider.get();
  }

  /**
   * Every argument has a distinct type, so passing the providers in the wrong order fails to
   * compile.
   */
  public static MembersInjector<EditAvailabilitySettingFragment> create(
      Provider<AnalyticsTracker> serviceProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider,
      Provider<AppContextManager> apiProvider,
      Provider<TimeUtils> helperProvider,
      Provider<JsonMapper> settingsProvider,
      Provider<AvailabilityService> preferencesProvider) {
    return new EditAvailabilitySettingFragmentMembersInjector(
        serviceProvider,
        viewProvider,
        sessionProvider,
        apiProvider,
        helperProvider,
        settingsProvider,
        preferencesProvider);
  }
}
