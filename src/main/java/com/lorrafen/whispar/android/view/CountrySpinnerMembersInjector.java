package com.lorrafen.whispar.android.view;

import com.lorrafen.whispar.android.service.CountryCodes;

/**
 * Sets countryService on a CountrySpinner from serviceProvider.a(). Instances are only made
 * through create.
 */
public final class CountrySpinnerMembersInjector implements b.a_2<CountrySpinner> {
  private final javax.a.a_2<CountryCodes> serviceProvider;

  @Override
  public void a(CountrySpinner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.countryService = serviceProvider.a();
  }

  private CountrySpinnerMembersInjector(javax.a.a_2<CountryCodes> serviceProvider) {  
    // The assert only runs with assertions enabled; otherwise a null is stored and fails on the
    // first a() call.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static b.a_2<CountrySpinner> create(javax.a.a_2<CountryCodes> serviceProvider)  {  
      return new CountrySpinnerMembersInjector(serviceProvider);
  }
}
