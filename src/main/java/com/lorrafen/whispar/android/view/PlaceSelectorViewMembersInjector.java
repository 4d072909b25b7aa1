package com.lorrafen.whispar.android.view;

import com.lorrafen.whispar.android.service.ApiCallerHolder;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.service.JsonMapper;

/**
 * Sets three PlaceSelectorView fields, whatever the provider fields are called. The CountryCodes
 * value goes to placeService, ApiCallerHolder to apiHolder and JsonMapper to gisService.
 */
public final class PlaceSelectorViewMembersInjector
        implements b.a_2<PlaceSelectorView> {
  private final javax.a.a_2<CountryCodes> apiClientProvider;
  private final javax.a.a_2<ApiCallerHolder> locationServiceProvider;
  private final javax.a.a_2<JsonMapper> placeManagerProvider;

  @Override
  public void a(PlaceSelectorView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.placeService = apiClientProvider.a();
    instance.apiHolder = locationServiceProvider.a();
    instance.gisService = placeManagerProvider.a();
  }

  private PlaceSelectorViewMembersInjector(
      javax.a.a_2<CountryCodes> apiClientProvider,
      javax.a.a_2<ApiCallerHolder> locationServiceProvider,
      javax.a.a_2<JsonMapper> placeManagerProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails on the first injection.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert placeManagerProvider != null;
    this.placeManagerProvider = placeManagerProvider;
  }

  public static b.a_2<PlaceSelectorView> create(
      javax.a.a_2<CountryCodes> apiClientProvider,
      javax.a.a_2<ApiCallerHolder> locationServiceProvider,
      javax.a.a_2<JsonMapper> placeManagerProvider)  {  
      return new PlaceSelectorViewMembersInjector(
          apiClientProvider, locationServiceProvider, placeManagerProvider);
  }
}
