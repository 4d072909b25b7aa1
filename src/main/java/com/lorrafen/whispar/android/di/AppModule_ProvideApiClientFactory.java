/*
 * Serves the StringPair of API base URI and optional mock URI by calling
 * AppModule.provideApiClient on each get().
 */
package com.lorrafen.whispar.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorrafen.whispar.android.service.api.StringPair;

public final class AppModule_ProvideApiClientFactory implements dagger.internal.Factory<StringPair> {
  private final AppModule module;

  @Override
  public StringPair get() {  
    // Each call builds a new pair and rereads the whispar.api.uri property, so a property set
    // later affects later requests; a null result would throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        AppModule.provideApiClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideApiClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<StringPair> create(AppModule module) {  
    return new AppModule_ProvideApiClientFactory(module);
  }
}
