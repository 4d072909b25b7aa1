/*
 * Dagger factory: each get builds a new DirectCallService and runs the members injector on it, so
 * its caller and repository are set before the instance is returned.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final  class DirectCallServiceFactory implements Factory<DirectCallService> {
  private final MembersInjector<DirectCallService> membersInjector;

  @Override
  public DirectCallService get() {
    return MembersInjectors.injectMembers(membersInjector, new DirectCallService());
  }

  /**
   * Checked only when assertions are enabled; the constructor is private, so create is the only
   * way in.
   */
  private DirectCallServiceFactory(MembersInjector<DirectCallService> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<DirectCallService> create(MembersInjector<DirectCallService> membersInjector) {
    return new DirectCallServiceFactory(membersInjector);
  }
}
