/*
 * Dagger factory for ApiHelper: each get asks both providers for a value and passes them to the
 * constructor, so whether instances share a caller or context depends on how the providers are
 * scoped.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ApiHelperFactory implements Factory<ApiHelper> {
  private final Provider<ApiCaller> apiCallerProvider;
  private final Provider<Context> contextProvider;

  @Override
  public ApiHelper get() {
    return new ApiHelper(apiCallerProvider.get(), contextProvider.get());
  }

  /**
   * Null providers are rejected here only when assertions are enabled; the constructor is private,
   * so instances come only from create.
   */
  private ApiHelperFactory(Provider<ApiCaller> apiCallerProvider,
      Provider<Context> contextProvider) {  assert apiCallerProvider != null;
    this.apiCallerProvider = apiCallerProvider;  assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ApiHelper> create(Provider<ApiCaller> apiCallerProvider,
      Provider<Context> contextProvider) {
    return new ApiHelperFactory(apiCallerProvider, contextProvider);
  }
}
