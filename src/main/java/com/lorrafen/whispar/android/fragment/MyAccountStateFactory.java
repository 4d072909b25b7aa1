/*
 * Makes a new MyAccountState on every get call and runs the given members injector on it before
 * returning it, so fields such as dateHelper are filled.
 */
package com.lorrafen.whispar.android.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyAccountStateFactory implements Factory<MyAccountFragment.MyAccountState> {
  private final MembersInjector<MyAccountFragment.MyAccountState> membersInjector;

  @Override
  public MyAccountFragment.MyAccountState get() {  
    // Each call returns a new instance; this factory keeps nothing between calls.
    return MembersInjectors.injectMembers(membersInjector, new MyAccountFragment.MyAccountState());
  }

  private MyAccountStateFactory(MembersInjector<MyAccountFragment.MyAccountState> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * The only way to build this factory, because its constructor is private.
   */
  public static Factory<MyAccountFragment.MyAccountState> create(MembersInjector<MyAccountFragment.MyAccountState> membersInjector) {  
    return new MyAccountStateFactory(membersInjector);
  }
}
