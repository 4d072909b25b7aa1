/*
 * Fills MySubscriptionFragment's injected fields from six providers, including screenTracker,
 * uiController and uriResolver, which the fragment's base type declares. create builds the
 * injector once from the providers. Each injectMembers call asks every provider again, so whether
 * fragments share instances depends on what each provider returns.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import javax.inject.Provider;

public final class MySubscriptionFragmentMembersInjector implements MembersInjector<MySubscriptionFragment> {
  /**
   * The provider names differ from the field names they fill; the assignments in injectMembers are
   * the mapping.
   */
  private final Provider<AnalyticsTracker> screenProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> navigatorProvider;
  private final Provider<AppContextManager> userSessionProvider;
  private final Provider<BillingManager> subscriptionServiceProvider;
  private final Provider<ProfileDateFormatter> dateHelperProvider;

  @Override
  public void injectMembers(MySubscriptionFragment instance) {
    // A null target fails here with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = screenProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = navigatorProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.subscriptionService = subscriptionServiceProvider.get();
    // Provides the formatter that the result handler uses to build expiry phrases.
    instance.dateHelper = dateHelperProvider.get();
  }

  private MySubscriptionFragmentMembersInjector(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> navigatorProvider,
      Provider<AppContextManager> userSessionProvider,
      Provider<BillingManager> subscriptionServiceProvider,
      Provider<ProfileDateFormatter> dateHelperProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException during injection.
    assert screenProvider != null;
    this.screenProvider = screenProvider;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;  
    assert subscriptionServiceProvider != null;
    this.subscriptionServiceProvider = subscriptionServiceProvider;  
    assert dateHelperProvider != null;
    this.dateHelperProvider = dateHelperProvider;  
  }

  /**
   * All six provider types differ, so arguments passed in the wrong order fail to compile.
   */
  public static MembersInjector<MySubscriptionFragment> create(
      Provider<AnalyticsTracker> screenProvider,
      Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> navigatorProvider,
      Provider<AppContextManager> userSessionProvider,
      Provider<BillingManager> subscriptionServiceProvider,
      Provider<ProfileDateFormatter> dateHelperProvider) {  
    return new MySubscriptionFragmentMembersInjector(
        screenProvider,
        viewProvider,
        navigatorProvider,
        userSessionProvider,
        subscriptionServiceProvider,
        dateHelperProvider);
  }
}
