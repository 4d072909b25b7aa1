/*
 * Fills the dependency fields of a PhoneCodeFragment from four providers. Three providers go
 * through VisibilityAwareFragmentMembersInjector for members the fragment inherits, and the fourth
 * sets its own phoneService field. Instances are built only through the static create factory, and
 * one injector can then be applied to any number of fragments.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AuthController;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragmentBaseInjector implements MembersInjector<PhoneCodeFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> sessionProvider;
  private final Provider<AuthController> profileProvider;

  private OnboardingFragmentBaseInjector(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<AuthController> profileProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public void injectMembers(PhoneCodeFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectService(instance, trackerProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectUri(instance, sessionProvider);
    // get() runs on every injection, so each fragment receives whatever the AuthController
    // provider yields at that moment.
    instance.phoneService = profileProvider.get();
  }

  public static MembersInjector<PhoneCodeFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<AuthController> profileProvider) {  
    return new OnboardingFragmentBaseInjector(trackerProvider, viewProvider, sessionProvider, profileProvider);
  }
}
