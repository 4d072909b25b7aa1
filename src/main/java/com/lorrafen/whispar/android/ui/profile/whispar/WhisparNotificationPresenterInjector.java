/*
 * Dagger MembersInjector that fills WhisparNotificationPresenter's picasso field from a Picasso
 * provider and its uriResolver from an ImageUrlResolver provider. Each provider is asked once per
 * injection, in that order.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public final class WhisparNotificationPresenterInjector implements MembersInjector<WhisparNotificationPresenter> {
  private final javax.inject.Provider<Picasso> picassoProvider;
  private final javax.inject.Provider<ImageUrlResolver> uriResolverProvider;

  @Override
  public final void injectMembers(WhisparNotificationPresenter instance) {
    // A null instance is rejected before either provider is asked, so no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.uriResolver = uriResolverProvider.get();
  }

  private WhisparNotificationPresenterInjector(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> uriResolverProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert uriResolverProvider != null;
    this.uriResolverProvider = uriResolverProvider;
  }

  public static MembersInjector<WhisparNotificationPresenter> create(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageUrlResolver> uriResolverProvider) {
      return new WhisparNotificationPresenterInjector(picassoProvider, uriResolverProvider);
  }
}
