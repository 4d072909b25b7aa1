/*
 * Dagger members injector that fills the four package-private dependencies of ProfileImageView
 * from providers. The constructor is private, so create is the only way to build one, and
 * injectMembers does the assignment for each view instance.
 */
package com.lorrafen.whispar.android.ui.profile.image;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;
import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

import javax.inject.Provider;

public final class ProfileImageViewMembersInjector implements MembersInjector {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ProfileImageLoader> imageUtilsProvider;

  private final Provider<ImageUrlResolver> imageUrlBuilderProvider;

  private final Provider<Bus> eventBusProvider;

  @Override
  public final void injectMembers(final Object object) {
    // A null argument passes the cast and is rejected here with a NullPointerException; an object
    // of another type fails the cast first with a ClassCastException.
    final ProfileImageView profileImageView = (ProfileImageView) object;
        if (profileImageView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // Each field gets its own get() call per injection; whether the values are shared instances
    // depends on the providers.
    profileImageView.picasso = picassoProvider.get();
    profileImageView.imageUtils = imageUtilsProvider.get();
    profileImageView.imageUrlBuilder = imageUrlBuilderProvider.get();
    profileImageView.eventBus = eventBusProvider.get();
  }

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * throws when get() is called during injection.
   */
  private ProfileImageViewMembersInjector(final Provider<Picasso> picassoProvider, final Provider<ProfileImageLoader> imageUtilsProvider, final Provider<ImageUrlResolver> imageUrlBuilderProvider, final Provider<Bus> eventBusProvider) {  assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    assert imageUtilsProvider != null;
        this.imageUtilsProvider = imageUtilsProvider;
    assert imageUrlBuilderProvider != null;
        this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
  }

  /**
   * Arguments are positional, and all four have distinct types, so a swapped argument does not
   * compile.
   */
  public static MembersInjector<ProfileImageView> create(final Provider<Picasso> picassoProvider, final Provider<ProfileImageLoader> imageUtilsProvider, final Provider<ImageUrlResolver> imageUrlBuilderProvider, final Provider<Bus> eventBusProvider) {  return new ProfileImageViewMembersInjector(picassoProvider, imageUtilsProvider, imageUrlBuilderProvider, eventBusProvider);
  }
}
