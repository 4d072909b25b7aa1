package com.lorrafen.whispar.android.view;

import com.lorrafen.whispar.android.service.CountryCodes;

/**
 * Sets countryService on a CountrySpinner from serviceProvider.get(). Instances are only made
 * through create.
 */
public final class CountrySpinnerMembersInjector implements dagger.MembersInjector<CountrySpinner> {
  private final javax.inject.Provider<CountryCodes> serviceProvider;

  @Override
  public void injectMembers(CountrySpinner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.countryService = serviceProvider.get();
  }

  private CountrySpinnerMembersInjector(javax.inject.Provider<CountryCodes> serviceProvider) {  
    // The assert only runs with assertions enabled; otherwise a null is stored and fails on the
    // first injectMembers() call.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<CountrySpinner> create(javax.inject.Provider<CountryCodes> serviceProvider)  {  
      return new CountrySpinnerMembersInjector(serviceProvider);
  }
}
