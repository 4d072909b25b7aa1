package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Fills the three shared base fields of any VisibilityAwareFragment.
 */
public final class VisibilityAwareFragmentMembersInjector implements MembersInjector<VisibilityAwareFragment> {
  private Provider<AnalyticsTracker> navigatorProvider;
  private Provider<DeepLinkRouter> viewProvider;
  private Provider<WhisparUris> uriProvider;

  public VisibilityAwareFragmentMembersInjector(Provider<AnalyticsTracker> navigatorProvider,
      Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
    this.uriProvider = uriProvider;
  }

  @Override
  public void injectMembers(VisibilityAwareFragment instance) {
    // Fails fast with a NullPointerException rather than assigning fields on nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = navigatorProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = uriProvider.get();
  }

  /**
   * Each static helper sets a single field from one get() on the given provider, independent of
   * this injector's own providers.
   */
  public static void injectService(VisibilityAwareFragment instance,
      Provider<AnalyticsTracker> navigatorProvider) {
    instance.screenTracker = navigatorProvider.get();
  }

  public static void injectView(VisibilityAwareFragment instance,
      Provider<DeepLinkRouter> viewProvider) {
    instance.uiController = viewProvider.get();
  }

  public static void injectUri(VisibilityAwareFragment instance,
      Provider<WhisparUris> uriProvider) {
    instance.uriResolver = uriProvider.get();
  }
}
