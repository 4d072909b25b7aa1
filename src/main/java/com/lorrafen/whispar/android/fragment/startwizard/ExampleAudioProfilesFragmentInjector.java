/*
 * Fills the dependency fields of an ExampleAudioProfilesFragment from four providers. The tracker,
 * router and URI providers go through VisibilityAwareFragmentMembersInjector for inherited
 * members, after which the tracker and AudioSourceFactory providers set the fragment's own fields.
 * Instances come only from the static create factory.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleAudioProfilesFragmentInjector implements MembersInjector<ExampleAudioProfilesFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> sessionProvider;
  private final Provider<AudioSourceFactory> audioHelperProvider;

  private ExampleAudioProfilesFragmentInjector(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<AudioSourceFactory> audioHelperProvider) {
    // These asserts check the providers only when assertions are enabled; otherwise a null is
    // stored and fails at its first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
  }

  @Override
  public void injectMembers(ExampleAudioProfilesFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectService(instance, trackerProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector.injectUri(instance, sessionProvider);
    // The tracker provider is asked a second time here for the fragment's own field, so whether
    // both references share one object depends on the provider's binding.
    instance.tracker = trackerProvider.get();
    instance.audioHelper = audioHelperProvider.get();
  }

  /**
   * The factory forwards the four providers to the private constructor in parameter order.
   */
  public static MembersInjector<ExampleAudioProfilesFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider, Provider<AudioSourceFactory> audioHelperProvider) {  
    return new ExampleAudioProfilesFragmentInjector(trackerProvider, viewProvider, sessionProvider, audioHelperProvider);
  }
}
