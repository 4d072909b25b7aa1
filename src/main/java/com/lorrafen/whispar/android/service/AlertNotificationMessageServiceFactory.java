/*
 * Dagger factory: each get builds a new AlertNotificationMessageService and runs the members
 * injector on it, so its injected fields are filled before it is returned.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final  class AlertNotificationMessageServiceFactory implements Factory<AlertNotificationMessageService> {
  private final MembersInjector<AlertNotificationMessageService> membersInjector;

  @Override
  public AlertNotificationMessageService get() {
    return MembersInjectors.injectMembers(membersInjector, new AlertNotificationMessageService());
  }

  /**
   * This null check runs only when JVM assertions are enabled; the constructor is private, so
   * create is the only way in.
   */
  private AlertNotificationMessageServiceFactory(MembersInjector<AlertNotificationMessageService> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<AlertNotificationMessageService> create(MembersInjector<AlertNotificationMessageService> membersInjector) {
    return new AlertNotificationMessageServiceFactory(membersInjector);
  }
}
