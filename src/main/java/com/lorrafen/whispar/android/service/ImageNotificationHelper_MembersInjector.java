/*
 * Fills the four injected fields of an ImageNotificationHelper from providers. injectMembers sets
 * all of them at once, and the static inject methods each set one field. Every provider is asked
 * for its value at the moment of injection, so the instance keeps whatever was returned then.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageNotificationHelper_MembersInjector implements MembersInjector<ImageNotificationHelper> {
  private Provider<Context> contextProvider;
  private Provider<ImageUrlResolver> urlResolverProvider;
  private Provider<com.squareup.picasso.Picasso> picassoProvider;
  private Provider<AnalyticsTracker> analyticsProvider;

  public ImageNotificationHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<ImageUrlResolver> urlResolverProvider,
      Provider<com.squareup.picasso.Picasso> picassoProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor. The providers are stored as given, with no null checks, so a null
   * provider fails only when injection calls get on it.
   */
  public static MembersInjector<ImageNotificationHelper> create(Provider<Context> contextProvider,
      Provider<ImageUrlResolver> urlResolverProvider,
      Provider<com.squareup.picasso.Picasso> picassoProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ImageNotificationHelper_MembersInjector(contextProvider, urlResolverProvider, picassoProvider, analyticsProvider);
  }

  @Override
  public final void injectMembers(ImageNotificationHelper instance) {
    // Rejecting null up front gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.urlResolver = urlResolverProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();

  }

  /**
   * Each static helper writes a single field and leaves the other three untouched, drawing a fresh
   * value from the provider it is given.
   */
  public static void injectContext(ImageNotificationHelper instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectUrlResolver(ImageNotificationHelper instance, Provider<ImageUrlResolver> urlResolverProvider) {
    instance.urlResolver = urlResolverProvider.get();
  }

  public static void injectPicasso(ImageNotificationHelper instance, Provider<com.squareup.picasso.Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAnalytics(ImageNotificationHelper instance, Provider<AnalyticsTracker> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
