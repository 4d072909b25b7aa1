/*
 * Fills the dependency fields of a LearnAnimationPageFragment from three providers. The tracker,
 * router and URI providers go through VisibilityAwareFragmentMembersInjector for inherited
 * members, and the tracker provider also sets the fragment's own tracker field. Instances come
 * only from the static create factory.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAnimationPageFragmentInjector implements MembersInjector<LearnAnimationPageFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> sessionProvider;

  private LearnAnimationPageFragmentInjector(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(LearnAnimationPageFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectService(instance, trackerProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectUri(instance, sessionProvider);
    // The tracker provider is asked again for the fragment's own field, so both references match
    // only if the provider returns one shared object.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<LearnAnimationPageFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider) {  
    return new LearnAnimationPageFragmentInjector(trackerProvider, viewProvider, sessionProvider);
  }
}
