/*
 * Dagger MembersInjector that fills WhisparImagePresenter's uriResolver from an ImageUrlResolver
 * provider and its picasso field from a Picasso provider. Each provider is asked once per
 * injection, in that order.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public final class WhisparImagePresenterInjector implements MembersInjector<WhisparImagePresenter> {
  private final javax.inject.Provider<ImageUrlResolver> uriResolverProvider;
  private final javax.inject.Provider<Picasso> picassoProvider;

  @Override
  public final void injectMembers(WhisparImagePresenter instance) {
    // A null instance is rejected before either provider is asked, so no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uriResolver = uriResolverProvider.get();
    instance.picasso = picassoProvider.get();
  }

  private WhisparImagePresenterInjector(javax.inject.Provider<ImageUrlResolver> uriResolverProvider, javax.inject.Provider<Picasso> picassoProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert uriResolverProvider != null;
    this.uriResolverProvider = uriResolverProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<WhisparImagePresenter> create(javax.inject.Provider<ImageUrlResolver> uriResolverProvider, javax.inject.Provider<Picasso> picassoProvider) {
      return new WhisparImagePresenterInjector(uriResolverProvider, picassoProvider);
  }
}
