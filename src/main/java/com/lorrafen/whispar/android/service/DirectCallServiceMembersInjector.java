/*
 * Dagger members injector that fills a DirectCallService's apiCaller and contactRepository from
 * their providers by direct field assignment, so both fields have to stay non-private. Both have
 * to be set before answerCall or polling runs, since those calls use them.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class DirectCallServiceMembersInjector implements MembersInjector<DirectCallService> {
  private final Provider<ApiCaller> apiCallerProvider;
  private final Provider<WhisparManager> contactRepositoryProvider;

  @Override
  public void injectMembers(DirectCallService instance) {
    if (instance == null) {
      // A null target fails at once with NullPointerException, before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers afresh; sharing instances across services depends on how
    // the providers are scoped.
    instance.apiCaller = apiCallerProvider.get();
    instance.contactRepository = contactRepositoryProvider.get();
  }

  private DirectCallServiceMembersInjector(Provider<ApiCaller> apiCallerProvider,
      Provider<WhisparManager> contactRepositoryProvider) {  assert apiCallerProvider != null;
    // Null providers are rejected only when assertions are enabled; otherwise they fail later, in
    // injectMembers.
    this.apiCallerProvider = apiCallerProvider;  assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  public static MembersInjector<DirectCallService> create(Provider<ApiCaller> apiCallerProvider,
      Provider<WhisparManager> contactRepositoryProvider) {
    return new DirectCallServiceMembersInjector(apiCallerProvider, contactRepositoryProvider);
  }
}
