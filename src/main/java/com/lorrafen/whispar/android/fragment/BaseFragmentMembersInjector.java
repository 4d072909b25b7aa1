/*
 * Dagger members injector that fills the three service fields a ReviewAudioFragment inherits,
 * calling get() once on each stored provider per injectMembers call; whether those values are
 * shared or new is up to the providers.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class BaseFragmentMembersInjector implements MembersInjector<ReviewAudioFragment> {
  private final Provider<AnalyticsTracker> navigatorProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> uriProvider;

  @Override
  public void injectMembers(ReviewAudioFragment instance) {
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = navigatorProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = uriProvider.get();
  }

  private BaseFragmentMembersInjector(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails on the first injectMembers call.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert uriProvider != null;
    this.uriProvider = uriProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static MembersInjector<ReviewAudioFragment> create(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider) {
    return new BaseFragmentMembersInjector(navigatorProvider, viewProvider, uriProvider);
  }
}
