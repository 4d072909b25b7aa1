/*
 * Dagger members injector for ProfileDetailsMapView. It keeps one formatter provider and, on
 * injectMembers, assigns a newly provided value to the view's formatter field after rejecting a
 * null view.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsMapView_MembersInjector implements MembersInjector<ProfileDetailsMapView> {
  private final Provider<ProfileDateFormatter> formatterProvider;

  private ProfileDetailsMapView_MembersInjector(Provider<ProfileDateFormatter> formatterProvider) {  
    // This check runs only when assertions are enabled.
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(ProfileDetailsMapView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formatter = formatterProvider.get();
  }

  public static MembersInjector<ProfileDetailsMapView> create(Provider<ProfileDateFormatter> formatterProvider) {  
    return new ProfileDetailsMapView_MembersInjector(formatterProvider);
  }
}
