/*
 * Fills the injected fields of a PromptNotificationService from five providers: an Android
 * Context, an image URL resolver, Picasso, the analytics tracker and a key-value store. The
 * Context provider is asked twice, so both context and context2 are set from it. All fields are
 * assigned in one call, as PromptNotificationServiceFactory does right after construction.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptNotificationServiceMembersInjector
    implements MembersInjector {
  private final Provider<Context> contextProvider;
  private final Provider<ImageUrlResolver> urlResolverProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<KeyValueStore> storageProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Null is rejected with a message; any other type fails the casts below with
    // ClassCastException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((PromptNotificationService) instance).context = contextProvider.get();
    ((PromptNotificationService) instance).urlResolver = urlResolverProvider.get();
    ((PromptNotificationService) instance).picasso = picassoProvider.get();
    ((PromptNotificationService) instance).analytics = analyticsProvider.get();
    ((PromptNotificationService) instance).storage = storageProvider.get();
    ((PromptNotificationService) instance).context2 = contextProvider.get();
  }
  
  private PromptNotificationServiceMembersInjector(Provider<Context> contextProvider, Provider<ImageUrlResolver> urlResolverProvider, Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> storageProvider) {  
    // These checks run only with assertions enabled; without them, a null provider is noticed only
    // when injectMembers calls get on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<PromptNotificationService> create(Provider<Context> contextProvider, Provider<ImageUrlResolver> urlResolverProvider, Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> storageProvider) {
    return new PromptNotificationServiceMembersInjector(contextProvider, urlResolverProvider, picassoProvider, analyticsProvider, storageProvider);
  }
}
