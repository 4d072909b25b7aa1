/*
 * Dagger members injector for ProfileDetailsFragment. create stores six providers. injectMembers
 * first fills the inherited fields through VisibilityAwareFragmentMembersInjector, then assigns
 * the fragment's own package-visible fields from provider calls. The uris provider is read twice,
 * once for the superclass and once for profileUris, so the two fields may receive separate
 * instances depending on how that provider is scoped.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<AnalyticsTracker> screenProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> urisProvider;
  private final Provider<ProfileService2> loaderProvider;
  private final Provider<AudioSourceFactory> audioProvider;
  private final Provider<ProfileDateFormatter> formatterProvider;

  /**
   * Private, so instances come only from create; the asserts reject null providers only when the
   * JVM runs with assertions enabled.
   */
  private ProfileDetailsFragment_MembersInjector(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> urisProvider,
      Provider<ProfileService2> loaderProvider,
      Provider<AudioSourceFactory> audioProvider,
      Provider<ProfileDateFormatter> formatterProvider) {  
    assert screenProvider != null;
    this.screenProvider = screenProvider;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert urisProvider != null;
    this.urisProvider = urisProvider;  
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;  
    assert audioProvider != null;
    this.audioProvider = audioProvider;  
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {  
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first through the superclass helper, then the fragment's own
    // fields below.
    VisibilityAwareFragmentMembersInjector.injectService(instance, screenProvider);
    VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    VisibilityAwareFragmentMembersInjector.injectUri(instance, urisProvider);
    // Each get call resolves its dependency at injection time; this injector keeps no values of
    // its own between calls.
    instance.profileLoader = loaderProvider.get();
    instance.audioService = audioProvider.get();
    instance.profileUris = urisProvider.get();
    instance.profileFormatter = formatterProvider.get();
  }

  /**
   * The component's entry point, which passes its arguments straight to the private constructor in
   * the same order.
   */
  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> urisProvider,
      Provider<ProfileService2> loaderProvider,
      Provider<AudioSourceFactory> audioProvider,
      Provider<ProfileDateFormatter> formatterProvider) {  
    return new ProfileDetailsFragment_MembersInjector(screenProvider, viewProvider, urisProvider, loaderProvider, audioProvider, formatterProvider);
  }
}
