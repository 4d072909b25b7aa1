/*
 * Sets apiCaller, session and authStore on an existing AuthController from three providers.
 * AuthControllerFactory calls it right after the no-argument constructor. A null instance is
 * rejected with NullPointerException.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiCaller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthControllerMembersInjector implements MembersInjector<AuthController> {
  private final Provider<ApiCaller> apiCaller;
  private final Provider<AppContextManager> session;
  private final Provider<SessionManager> authStore;

  private AuthControllerMembersInjector(
      Provider<ApiCaller> apiCaller,
      Provider<AppContextManager> session,
      Provider<SessionManager> authStore) {
    // These provider null checks run only when Java assertions are enabled.
    assert apiCaller != null;
    this.apiCaller = apiCaller;
    assert session != null;
    this.session = session;
    assert authStore != null;
    this.authStore = authStore;
  }

  @Override
  public void injectMembers(AuthController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiCaller = apiCaller.get();
    instance.session = session.get();
    instance.authStore = authStore.get();
  }

  public static MembersInjector<AuthController> create(
      Provider<ApiCaller> apiCaller,
      Provider<AppContextManager> session,
      Provider<SessionManager> authStore) {
    return new AuthControllerMembersInjector(apiCaller, session, authStore);
  }
}
