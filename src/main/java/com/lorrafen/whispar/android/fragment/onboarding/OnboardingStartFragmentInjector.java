/*
 * Fills the dependency fields of an OnboardingStartFragment from four providers. The tracker,
 * router and URI providers go through VisibilityAwareFragmentMembersInjector for members the
 * fragment inherits, and the CountryCodes provider sets countryState, which the fragment writes
 * the chosen country into on submit. Instances come only from the static create factory.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingStartFragmentInjector implements MembersInjector<OnboardingStartFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> sessionProvider;
  private final Provider<CountryCodes> countryProvider;

  private OnboardingStartFragmentInjector(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<CountryCodes> countryProvider) {  
    // These asserts check the providers only when assertions are enabled; otherwise a null is
    // stored and only fails at its first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
  }

  @Override
  public void injectMembers(OnboardingStartFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectService(instance, trackerProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectUri(instance, sessionProvider);
    // The value is fetched on each call, so whether fragments share one CountryCodes depends only
    // on how the provider is bound.
    instance.countryState = countryProvider.get();
  }

  /**
   * The factory passes the four providers straight to the private constructor; call order must
   * match the parameter order, since the two middle types differ but a mix-up of same-typed
   * arguments elsewhere would not be caught.
   */
  public static MembersInjector<OnboardingStartFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<CountryCodes> countryProvider) {  
    return new OnboardingStartFragmentInjector(trackerProvider, viewProvider, sessionProvider, countryProvider);
  }
}
