/*
 * Dagger factory for ApiRequestService. Each get constructs a fresh instance with the no-argument
 * constructor, then runs it through the supplied members injector so its fields are set before it
 * is returned.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiHelperFactory2 implements Factory<ApiRequestService> {
  private final MembersInjector<ApiRequestService> membersInjector;

  @Override
  public final ApiRequestService get() {
    return MembersInjectors.injectMembers(membersInjector, new ApiRequestService());
  }

  private ApiHelperFactory2(MembersInjector<ApiRequestService> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ApiRequestService> create(
      MembersInjector<ApiRequestService> membersInjector) {
    return new ApiHelperFactory2(membersInjector);
  }
}
