/*
 * Dagger members injector for ReportProfileFragment. create hands four providers to the private
 * constructor. Each injectMembers call takes one value from each provider and writes it into the
 * fragment's fields.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportProfileMembersInjector implements MembersInjector<ReportProfileFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<WhisparUris> whisparUrisProvider;

  private final Provider<ApiRequestService> apiCallerHolderProvider;

  /**
   * screenTracker, uiController and uriResolver are filled just as RecorderMembersInjector fills
   * them, while apiCallerHolder belongs to this fragment alone. sendMessage reads
   * apiCallerHolder.apiCaller, so injection must run before a report is sent.
   */
  @Override
  public void injectMembers(ReportProfileFragment instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = analyticsProvider.get();
    instance.uiController = deepLinkRouterProvider.get();
    instance.uriResolver = whisparUrisProvider.get();
    instance.apiCallerHolder = apiCallerHolderProvider.get();
  }

  /**
   * The null checks are asserts, which run only when assertions are enabled.
   */
  private ReportProfileMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<WhisparUris> whisparUrisProvider,
      Provider<ApiRequestService> apiCallerHolderProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert deepLinkRouterProvider != null;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    assert whisparUrisProvider != null;
    this.whisparUrisProvider = whisparUrisProvider;
    assert apiCallerHolderProvider != null;
    this.apiCallerHolderProvider = apiCallerHolderProvider;
  }

  /**
   * Parameters follow the constructor's order.
   */
  public static MembersInjector<ReportProfileFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<WhisparUris> whisparUrisProvider,
      Provider<ApiRequestService> apiCallerHolderProvider) {
    return new ReportProfileMembersInjector(analyticsProvider, deepLinkRouterProvider,
    whisparUrisProvider, apiCallerHolderProvider);
  }
}
