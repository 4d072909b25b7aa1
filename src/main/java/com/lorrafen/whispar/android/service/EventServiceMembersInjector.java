/*
 * Dagger members injector that sets a SuggestionQuestionsLoader's apiCaller from its provider by
 * direct field assignment.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class EventServiceMembersInjector implements MembersInjector<SuggestionQuestionsLoader> {
  private final Provider<ApiCaller> apiCallerProvider;

  @Override
  public void injectMembers(SuggestionQuestionsLoader instance) {
    // A null target fails at once with NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether loaders share a caller depends on its
    // scoping.
    instance.apiCaller = apiCallerProvider.get();
  }

  private EventServiceMembersInjector(Provider<ApiCaller> apiCallerProvider) {  assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;
  }

  public static MembersInjector<SuggestionQuestionsLoader> create(Provider<ApiCaller> apiCallerProvider) {
    return new EventServiceMembersInjector(apiCallerProvider);
  }
}
