/*
 * Dagger members injector for the three service fields declared on VisibilityAwareFragment, usable
 * with any subclass instance. injectMembers sets all three at once, calling get() once on each
 * provider, while the static inject methods each set one field from a given provider.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class VisibilityAwareFragmentMembersInjector implements MembersInjector<VisibilityAwareFragment> {
  private Provider<AnalyticsTracker> screenTrackerProvider;
  private Provider<DeepLinkRouter> uiControllerProvider;
  private Provider<WhisparUris> uriResolverProvider;

  /**
   * Public, unlike the other injectors shown, and stores the providers without checking them, so a
   * null provider only fails when injection runs.
   */
  public VisibilityAwareFragmentMembersInjector(Provider<AnalyticsTracker> screenTrackerProvider,
      Provider<DeepLinkRouter> uiControllerProvider, Provider<WhisparUris> uriResolverProvider) {
    this.screenTrackerProvider = screenTrackerProvider;
    this.uiControllerProvider = uiControllerProvider;
    this.uriResolverProvider = uriResolverProvider;
  }

  @Override
  public void injectMembers(VisibilityAwareFragment instance) {
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = screenTrackerProvider.get();
    instance.uiController = uiControllerProvider.get();
    instance.uriResolver = uriResolverProvider.get();
  }

  /**
   * The static helpers skip the null check, so a null instance throws NullPointerException on the
   * field write.
   */
  public static void injectService(VisibilityAwareFragment instance,
      Provider<AnalyticsTracker> screenTrackerProvider) {
    instance.screenTracker = screenTrackerProvider.get();
  }

  public static void injectView(VisibilityAwareFragment instance,
      Provider<DeepLinkRouter> uiControllerProvider) {
    instance.uiController = uiControllerProvider.get();
  }

  public static void injectUri(VisibilityAwareFragment instance,
      Provider<WhisparUris> uriResolverProvider) {
    instance.uriResolver = uriResolverProvider.get();
  }
}
