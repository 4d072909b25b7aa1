/*
 * Dagger members injector for SendFeedbackFragment: each injectMembers call fills the three
 * service fields shared with the other fragment injectors plus the fragment's own feedbackService,
 * calling get() once on each of the four providers. Instances come only from create, since the
 * constructor is private, and the providers are fixed once built.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class SendFeedbackFragmentMembersInjector implements MembersInjector<SendFeedbackFragment> {
  private final Provider<AnalyticsTracker> navigatorProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<WhisparUris> uriProvider;
  private final Provider<ApiRequestService> feedbackServiceProvider;

  @Override
  public void injectMembers(SendFeedbackFragment instance) {
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = navigatorProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = uriProvider.get();
    // The only field specific to this fragment; the three above match the base fragment injectors.
    instance.feedbackService = feedbackServiceProvider.get();
  }

  private SendFeedbackFragmentMembersInjector(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider, Provider<ApiRequestService> feedbackServiceProvider) {
    // The asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert uriProvider != null;
    this.uriProvider = uriProvider;
    assert feedbackServiceProvider != null;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  /**
   * Argument order must match the constructor: the three shared providers first, then the feedback
   * service.
   */
  public static MembersInjector<SendFeedbackFragment> create(Provider<AnalyticsTracker> navigatorProvider, Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> uriProvider, Provider<ApiRequestService> feedbackServiceProvider) {
    return new SendFeedbackFragmentMembersInjector(navigatorProvider, viewProvider, uriProvider, feedbackServiceProvider);
  }
}
