/*
 * Dagger members injector for ProfileDetailsItemContainer. create keeps the enum and date
 * formatter providers, and injectMembers assigns a value from each to the container's
 * package-visible fields. A null container is rejected with NullPointerException.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsItemContainer_MembersInjector implements MembersInjector<ProfileDetailsItemContainer> {
  private final Provider<ProfileEnumFormatter> enumFormatterProvider;
  private final Provider<ProfileDateFormatter> formatterProvider;

  private ProfileDetailsItemContainer_MembersInjector(
      Provider<ProfileEnumFormatter> enumFormatterProvider,
      Provider<ProfileDateFormatter> formatterProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert enumFormatterProvider != null;
    this.enumFormatterProvider = enumFormatterProvider;  
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(ProfileDetailsItemContainer instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is filled with a new get call every time injectMembers runs.
    instance.enumFormatter = enumFormatterProvider.get();
    instance.profileFormatter = formatterProvider.get();
  }

  /**
   * The only way to build this injector, since the constructor is private.
   */
  public static MembersInjector<ProfileDetailsItemContainer> create(
      Provider<ProfileEnumFormatter> enumFormatterProvider,
      Provider<ProfileDateFormatter> formatterProvider) {  
    return new ProfileDetailsItemContainer_MembersInjector(enumFormatterProvider, formatterProvider);
  }
}
