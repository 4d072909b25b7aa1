package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.AnalyticsTracker;

/**
 * Sets ApiErrorHandler.eventBus from the stored source, which getApiErrorMessage needs before it
 * can track anything. A null instance throws.
 */
public final class ApiErrorHandler_MembersInjector implements b.a_2 {
  private final javax.a.a_2<AnalyticsTracker> eventBusProvider;

  @Override
  public final void a(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ApiErrorHandler) instance).eventBus = eventBusProvider.a();
  }
  
  private ApiErrorHandler_MembersInjector(javax.a.a_2<AnalyticsTracker> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static b.a_2<ApiErrorHandler> create(javax.a.a_2<AnalyticsTracker> eventBusProvider) {  
    return new ApiErrorHandler_MembersInjector(eventBusProvider);
  }
}
