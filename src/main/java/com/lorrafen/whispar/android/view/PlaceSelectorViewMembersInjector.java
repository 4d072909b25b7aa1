/*
 * Wires a PlaceSelectorView's three service fields from dagger providers. create builds the
 * injector, and each injectMembers call asks every provider once, in the order placeService,
 * apiHolder, gisService.
 */
package com.lorrafen.whispar.android.view;

import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.service.JsonMapper;

/**
 * Sets three PlaceSelectorView fields, whatever the provider fields are called. The CountryCodes
 * value goes to placeService, ApiRequestService to apiHolder and JsonMapper to gisService.
 */
public final class PlaceSelectorViewMembersInjector
        implements dagger.MembersInjector<PlaceSelectorView> {
  /**
   * Each provider keeps its type through the constructor, create and injectMembers; the three
   * types are distinct, so swapping arguments in create fails to compile.
   */
  private final javax.inject.Provider<CountryCodes> apiClientProvider;
  private final javax.inject.Provider<ApiRequestService> locationServiceProvider;
  private final javax.inject.Provider<JsonMapper> placeManagerProvider;

  @Override
  public void injectMembers(PlaceSelectorView instance) {
    // A null view throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.placeService = apiClientProvider.get();
    instance.apiHolder = locationServiceProvider.get();
    instance.gisService = placeManagerProvider.get();
  }

  private PlaceSelectorViewMembersInjector(
      javax.inject.Provider<CountryCodes> apiClientProvider,
      javax.inject.Provider<ApiRequestService> locationServiceProvider,
      javax.inject.Provider<JsonMapper> placeManagerProvider) {  
    // The asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // at its get() call during injection.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert placeManagerProvider != null;
    this.placeManagerProvider = placeManagerProvider;
  }

  public static dagger.MembersInjector<PlaceSelectorView> create(
      javax.inject.Provider<CountryCodes> apiClientProvider,
      javax.inject.Provider<ApiRequestService> locationServiceProvider,
      javax.inject.Provider<JsonMapper> placeManagerProvider)  {  
      return new PlaceSelectorViewMembersInjector(
          apiClientProvider, locationServiceProvider, placeManagerProvider);
  }
}
