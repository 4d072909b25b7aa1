/*
 * Dagger factory that creates a new ProfileImageLoader on each get() call, pulling an
 * ImageUrlResolver and a Picasso instance from their providers each time, so whether these are
 * shared depends on how those providers are scoped. The private constructor asserts that both
 * providers are non-null, which only takes effect when Java assertions are enabled.
 */
package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.ImageUrlResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImageLoaderFactory implements Factory<ProfileImageLoader> {
  private final Provider<ImageUrlResolver> imageServiceProvider;

  private final Provider<com.squareup.picasso.Picasso> picassoProvider;

  @SuppressWarnings("unchecked")
  @Override
  public ProfileImageLoader get() {
    return new ProfileImageLoader(imageServiceProvider.get(), picassoProvider.get());
  }

  private ProfileImageLoaderFactory(
      Provider<ImageUrlResolver> imageServiceProvider, Provider<com.squareup.picasso.Picasso> picassoProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static Factory<ProfileImageLoader> create(
      Provider<ImageUrlResolver> imageServiceProvider, Provider<com.squareup.picasso.Picasso> picassoProvider) {
    return new ProfileImageLoaderFactory(imageServiceProvider, picassoProvider);
  }
}
