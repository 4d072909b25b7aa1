package com.lorrafen.whispar.android.view;

import com.f.b.u;

/**
 * Sets picasso on an ImageAnimationView; picassoProvider.a() is called on every injection.
 */
public final class ImageAnimationViewMembersInjector
        implements b.a_2<ImageAnimationView> {
  private final javax.a.a_2<u> picassoProvider;

  @Override
  public void a(ImageAnimationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.a();
  }

  private ImageAnimationViewMembersInjector(javax.a.a_2<u>
      picassoProvider) {  
    // The assert only runs with assertions enabled; otherwise a null fails on first injection.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static b.a_2<ImageAnimationView> create(
              javax.a.a_2<u> picassoProvider)  {  
      return new ImageAnimationViewMembersInjector(picassoProvider);
  }
}
