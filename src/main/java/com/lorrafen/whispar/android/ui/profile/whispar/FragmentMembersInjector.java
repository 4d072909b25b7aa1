/*
 * Dagger members injector for ProfileWhisparsFragment. injectMembers first hands three providers
 * to the VisibilityAwareFragment injector, which fills the base-class fields. It then sets the
 * fragment's own four service fields. The fragment's onCreate reads whisparService and
 * profileService, so injection has to happen before onCreate runs. linkServiceProvider feeds both
 * the base-class URI field and the fragment's own linkService.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<ProfileWhisparsFragment> {
  private final Provider<AnalyticsTracker> screenServiceProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> linkServiceProvider;

  private final Provider<WhisparManager> whisparServiceProvider;

  private final Provider<ProfileService2> profileServiceProvider;

  private final Provider<AudioSourceFactory> audioServiceProvider;

  private FragmentMembersInjector(Provider<AnalyticsTracker> screenServiceProvider,
      Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> linkServiceProvider,
      Provider<WhisparManager> whisparServiceProvider,
      Provider<ProfileService2> profileServiceProvider,
      Provider<AudioSourceFactory> audioServiceProvider) {
    // These checks run only when assertions are enabled, so in normal runs a null provider shows
    // up as a NullPointerException at injection time.
    assert screenServiceProvider != null;
    this.screenServiceProvider = screenServiceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert linkServiceProvider != null;
    this.linkServiceProvider = linkServiceProvider;
    assert whisparServiceProvider != null;
    this.whisparServiceProvider = whisparServiceProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert audioServiceProvider != null;
    this.audioServiceProvider = audioServiceProvider;
  }

  @Override
  public void injectMembers(ProfileWhisparsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields, following the class hierarchy. The
    // three calls here do not depend on the four assignments below.
    VisibilityAwareFragmentMembersInjector.injectService(instance, screenServiceProvider);
    VisibilityAwareFragmentMembersInjector.injectView(instance, viewProvider);
    VisibilityAwareFragmentMembersInjector.injectUri(instance, linkServiceProvider);
    // get() is called separately for each field, so linkServiceProvider is asked twice per
    // injection: once in injectUri and once for linkService.
    instance.whisparService = whisparServiceProvider.get();
    instance.profileService = profileServiceProvider.get();
    instance.audioService = audioServiceProvider.get();
    instance.linkService = linkServiceProvider.get();
  }

  /**
   * Factory that keeps the six providers; the returned injector can be reused for any number of
   * fragments.
   */
  public static MembersInjector<ProfileWhisparsFragment> create(
      Provider<AnalyticsTracker> screenServiceProvider, Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> linkServiceProvider, Provider<WhisparManager> whisparServiceProvider,
      Provider<ProfileService2> profileServiceProvider,
      Provider<AudioSourceFactory> audioServiceProvider) {
    return new FragmentMembersInjector(screenServiceProvider, viewProvider, linkServiceProvider, whisparServiceProvider, profileServiceProvider, audioServiceProvider);
  }
}
