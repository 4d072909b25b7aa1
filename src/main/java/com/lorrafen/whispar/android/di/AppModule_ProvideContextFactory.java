package com.lorrafen.whispar.android.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

/**
 * Returns the application held by the module, so the Context outlives any single screen.
 */
public final class AppModule_ProvideContextFactory implements b.a.c_2<Context> {
  private final AppModule module;

  @Override
  public Context a() {  
    return e_2.a(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static c_2<Context> create(AppModule module) {  
    return new AppModule_ProvideContextFactory(module);
  }
}
