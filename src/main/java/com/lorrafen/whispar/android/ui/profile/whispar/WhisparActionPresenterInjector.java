/*
 * Dagger MembersInjector that fills WhisparActionPresenter's navigator field from a DeepLinkRouter
 * provider, asking the provider again on every injection.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import dagger.MembersInjector;

import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class WhisparActionPresenterInjector implements MembersInjector<WhisparActionPresenter> {
  private final javax.inject.Provider<DeepLinkRouter> navigatorProvider;

  @Override
  public final void injectMembers(WhisparActionPresenter instance) {
    // A null instance is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  private WhisparActionPresenterInjector(javax.inject.Provider<DeepLinkRouter> navigatorProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WhisparActionPresenter> create(javax.inject.Provider<DeepLinkRouter> navigatorProvider) {
      return new WhisparActionPresenterInjector(navigatorProvider);
  }
}
