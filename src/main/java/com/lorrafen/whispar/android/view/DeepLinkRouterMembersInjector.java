/*
 * Fills DeepLinkRouter's collaborator fields from dagger providers, and a MembersInjector of this
 * type is what DeepLinkRouterFactory applies to each new router. The router's fields are
 * package-private or public, so they are set directly without setters. Instances exist only
 * through create.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;

/**
 * Fills all seven DeepLinkRouter fields. Each provider's get() is called once per injection, in the
 * order below.
 */
public final class DeepLinkRouterMembersInjector implements dagger.MembersInjector<DeepLinkRouter> {
  /**
   * Providers are held rather than values, so each injection asks them again; whether that yields
   * a shared or a new object depends on each provider's binding.
   */
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<KeyValueStore> preferencesProvider;
  private final javax.inject.Provider<WhisparUris> urlResolverProvider;
  private final javax.inject.Provider<SessionManager> loginManagerProvider;
  private final javax.inject.Provider<PromptNotificationService> notificationServiceProvider;
  private final javax.inject.Provider<WhisparNotifier> whisparManagerProvider;
  private final javax.inject.Provider<AnalyticsTracker> activityTrackerProvider;

  @Override
  public void injectMembers(DeepLinkRouter instance) {
    // A null router is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields assigned before it stay set and the later ones keep their
    // previous values.
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.urlResolver = urlResolverProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.notificationService = notificationServiceProvider.get();
    instance.whisparManager = whisparManagerProvider.get();
    instance.activityTracker = activityTrackerProvider.get();
  }

  /**
   * The constructor is private, so create is the entry point. The asserts run only with assertions
   * enabled; otherwise a null provider surfaces as a NullPointerException at its get() call in
   * injectMembers.
   */
  private DeepLinkRouterMembersInjector(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyValueStore> preferencesProvider,
      javax.inject.Provider<WhisparUris> urlResolverProvider,
      javax.inject.Provider<SessionManager> loginManagerProvider,
      javax.inject.Provider<PromptNotificationService> notificationServiceProvider,
      javax.inject.Provider<WhisparNotifier> whisparManagerProvider,
      javax.inject.Provider<AnalyticsTracker> activityTrackerProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert notificationServiceProvider != null;
    this.notificationServiceProvider = notificationServiceProvider;
    assert whisparManagerProvider != null;
    this.whisparManagerProvider = whisparManagerProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  /**
   * Every parameter has a distinct Provider type, so passing two of them in the wrong positions
   * fails to compile.
   */
  public static dagger.MembersInjector<DeepLinkRouter> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyValueStore> preferencesProvider,
      javax.inject.Provider<WhisparUris> urlResolverProvider,
      javax.inject.Provider<SessionManager> loginManagerProvider,
      javax.inject.Provider<PromptNotificationService> notificationServiceProvider,
      javax.inject.Provider<WhisparNotifier> whisparManagerProvider,
      javax.inject.Provider<AnalyticsTracker> activityTrackerProvider)  {  
      return new DeepLinkRouterMembersInjector(contextProvider,
          preferencesProvider, urlResolverProvider, loginManagerProvider,
          notificationServiceProvider, whisparManagerProvider, activityTrackerProvider);
  }
}
