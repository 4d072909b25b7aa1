/*
 * Hands out the application object held by AppModule as the Context dependency.
 */
package com.lorrafen.whispar.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  @Override
  public Context get() {  
    // Every get() returns that same application instance, so consumers receive the application
    // context rather than an activity; a module built with null throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvideContextFactory(module);
  }
}
