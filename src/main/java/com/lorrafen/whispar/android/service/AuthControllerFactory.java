/*
 * Dagger factory that creates a new AuthController on each get() and runs the members injector on
 * it before returning, so apiCaller, session and authStore are set.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AuthControllerFactory implements Factory<AuthController> {
  private final MembersInjector<AuthController> lazyAuth;

  private AuthControllerFactory(MembersInjector<AuthController> lazyAuth) {
    assert lazyAuth != null;
    this.lazyAuth = lazyAuth;
  }

  @Override
  public AuthController get() {
    return MembersInjectors.injectMembers(lazyAuth, new AuthController());
  }

  public static Factory<AuthController> create(MembersInjector<AuthController> lazyAuth) {
    return new AuthControllerFactory(lazyAuth);
  }
}
