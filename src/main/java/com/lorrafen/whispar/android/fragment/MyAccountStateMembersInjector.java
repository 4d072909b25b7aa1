/*
 * Sets the dateHelper field of a MyAccountState from a provider. Its type matches the
 * MembersInjector that MyAccountStateFactory takes.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import javax.inject.Provider;

public final class MyAccountStateMembersInjector implements MembersInjector<MyAccountFragment.MyAccountState> {
  private final Provider<ProfileDateFormatter> dateHelperProvider;

  @Override
  public void injectMembers(MyAccountFragment.MyAccountState instance) {
    // A null state is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether states share one formatter depends on
    // the provider.
    instance.dateHelper = dateHelperProvider.get();
  }

  private MyAccountStateMembersInjector(Provider<ProfileDateFormatter> dateHelperProvider) {  
    // This check runs only when assertions are enabled.
    assert dateHelperProvider != null;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<MyAccountFragment.MyAccountState> create(
      Provider<ProfileDateFormatter> dateHelperProvider) {  
    return new MyAccountStateMembersInjector(dateHelperProvider);
  }
}
