/*
 * Sets ApiErrorHandler's eventBus field from a provider, fetching a value on each injectMembers
 * call.
 */
package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.AnalyticsTracker;

public final class ApiErrorHandler_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<AnalyticsTracker> eventBusProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance throws here, and an object of another type fails the cast below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ApiErrorHandler) instance).eventBus = eventBusProvider.get();
  }
  
  private ApiErrorHandler_MembersInjector(javax.inject.Provider<AnalyticsTracker> eventBusProvider) {  
    // Checked only with assertions enabled; without them, a null provider fails at the first
    // injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<ApiErrorHandler> create(javax.inject.Provider<AnalyticsTracker> eventBusProvider) {  
    return new ApiErrorHandler_MembersInjector(eventBusProvider);
  }
}
