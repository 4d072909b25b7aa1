/*
 * Sets ImageAnimationView's picasso field from a dagger provider; instances come only from create,
 * and the constructor's null assert runs only with assertions enabled.
 */
package com.lorrafen.whispar.android.view;

import com.squareup.picasso.Picasso;

/**
 * Sets picasso on an ImageAnimationView; picassoProvider.get() is called on every injection.
 */
public final class ImageAnimationViewMembersInjector
        implements dagger.MembersInjector<ImageAnimationView> {
  private final javax.inject.Provider<Picasso> picassoProvider;

  @Override
  public void injectMembers(ImageAnimationView instance) {
    // A null view is rejected before picassoProvider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
  }

  private ImageAnimationViewMembersInjector(javax.inject.Provider<Picasso>
      picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static dagger.MembersInjector<ImageAnimationView> create(
              javax.inject.Provider<Picasso> picassoProvider)  {  
      return new ImageAnimationViewMembersInjector(picassoProvider);
  }
}
