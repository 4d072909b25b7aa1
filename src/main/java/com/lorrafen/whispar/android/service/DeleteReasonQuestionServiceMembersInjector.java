/*
 * Dagger members injector that sets a DeleteReasonQuestionService's apiCaller from its provider by
 * direct field assignment, so that field has to stay non-private.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class DeleteReasonQuestionServiceMembersInjector implements MembersInjector<DeleteReasonQuestionService> {
  private final Provider<ApiCaller> apiCallerProvider;

  @Override
  public void injectMembers(DeleteReasonQuestionService instance) {
    // A null target fails at once with NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so sharing one caller depends on the provider's
    // scoping.
    instance.apiCaller = apiCallerProvider.get();
  }

  private DeleteReasonQuestionServiceMembersInjector(Provider<ApiCaller> apiCallerProvider) {  assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;
  }

  public static MembersInjector<DeleteReasonQuestionService> create(Provider<ApiCaller> apiCallerProvider) {
    return new DeleteReasonQuestionServiceMembersInjector(apiCallerProvider);
  }
}
