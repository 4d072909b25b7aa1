/*
 * Creates a new LanguageList on every get call, passing whatever context the provider returns at
 * that moment. Nothing is cached here.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageList_Factory implements Factory<LanguageList> {
  private final Provider<Context> contextProvider;

  @Override
  public final LanguageList get() {
    return new LanguageList(contextProvider.get());
  }

  private LanguageList_Factory(Provider<Context> contextProvider) {  
      // Checked only when assertions are enabled.
      assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<LanguageList> create(Provider<Context> contextProvider) {  
      return new LanguageList_Factory(contextProvider);
  }
}
