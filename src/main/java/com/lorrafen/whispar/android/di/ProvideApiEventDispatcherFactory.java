/*
 * Supplies an ApiEventDispatcher to Dagger whose only response listener is the profile service.
 * Each get wraps that listener in a one-element list and builds a new dispatcher around it.
 */
package com.lorrafen.whispar.android.di;

import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.api.ApiEventDispatcher;
import com.lorrafen.whispar.android.service.api.ApiResponseListener;

import dagger.internal.Factory;

import java.util.Collections;

import javax.inject.Provider;

public final class ProvideApiEventDispatcherFactory implements dagger.internal.Factory<ApiEventDispatcher> {
  private final MainThreadExecutors module;

  private final Provider<ProfileService> profileServiceProvider;

  @Override
  public ApiEventDispatcher get() {  
    // The list holds the ProfileService provider rather than an instance, so the dispatcher
    // resolves the service when it needs it, not when this factory runs. The list from
    // singletonList cannot be changed.
    return new ApiEventDispatcher(
        Collections.<Provider<? extends ApiResponseListener>>singletonList(profileServiceProvider));
  }

  private ProvideApiEventDispatcherFactory(
      MainThreadExecutors module,
      Provider<ProfileService> profileServiceProvider) {  
    assert module != null;
    this.module = module;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static Factory<ApiEventDispatcher> create(
      MainThreadExecutors module,
      Provider<ProfileService> profileServiceProvider) {  
    return new ProvideApiEventDispatcherFactory(module, profileServiceProvider);
  }
}
