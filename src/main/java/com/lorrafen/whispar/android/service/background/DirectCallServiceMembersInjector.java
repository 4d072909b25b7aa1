/*
 * Sets the three injected fields of the background DirectCallService on an instance that already
 * exists, with one provider get call for each field; the factory in this package applies it right
 * after construction.
 */
package com.lorrafen.whispar.android.service.background;

import android.content.Context;

import com.lorrafen.whispar.android.service.JsonMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills directCallApi, settings and context. settings is package-private, so this class has to stay in this
 * package.
 */
public final class DirectCallServiceMembersInjector implements MembersInjector<DirectCallService> {
  /**
   * Supplies the API-side DirectCallService from the service package, a different class from the
   * one being injected even though they share a simple name; ApiResultListener starts polling
   * through the resulting directCallApi field.
   */
  private final Provider<com.lorrafen.whispar.android.service.DirectCallService> apiProvider;
  private final Provider<JsonMapper> settingsProvider;
  private final Provider<Context> contextProvider;

  @Override
  public final void injectMembers(DirectCallService instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.directCallApi = apiProvider.get();
    instance.settings = settingsProvider.get();
    instance.context = contextProvider.get();
  }

  private DirectCallServiceMembersInjector(
      Provider<com.lorrafen.whispar.android.service.DirectCallService> apiProvider,
      Provider<JsonMapper> settingsProvider,
      Provider<Context> contextProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is accepted here
    // and fails with a NullPointerException at the first injectMembers call.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DirectCallService> create(
      Provider<com.lorrafen.whispar.android.service.DirectCallService> apiProvider,
      Provider<JsonMapper> settingsProvider,
      Provider<Context> contextProvider) {
    return new DirectCallServiceMembersInjector(apiProvider, settingsProvider, contextProvider);
  }
}
