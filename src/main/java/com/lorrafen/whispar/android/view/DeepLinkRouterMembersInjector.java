package com.lorrafen.whispar.android.view;

import android.content.Context;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;

/**
 * Fills all seven DeepLinkRouter fields. Each provider's a() is called once per injection, in the
 * order below.
 */
public final class DeepLinkRouterMembersInjector implements b.a_2<DeepLinkRouter> {
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<KeyValueStore> preferencesProvider;
  private final javax.a.a_2<WhisparUris> urlResolverProvider;
  private final javax.a.a_2<SessionManager> loginManagerProvider;
  private final javax.a.a_2<PromptNotificationService> notificationServiceProvider;
  private final javax.a.a_2<WhisparNotifier> whisparManagerProvider;
  private final javax.a.a_2<AnalyticsTracker> activityTrackerProvider;

  @Override
  public void a(DeepLinkRouter instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.a();
    instance.preferences = preferencesProvider.a();
    instance.urlResolver = urlResolverProvider.a();
    instance.loginManager = loginManagerProvider.a();
    instance.notificationService = notificationServiceProvider.a();
    instance.whisparManager = whisparManagerProvider.a();
    instance.activityTracker = activityTrackerProvider.a();
  }

  private DeepLinkRouterMembersInjector(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<KeyValueStore> preferencesProvider,
      javax.a.a_2<WhisparUris> urlResolverProvider,
      javax.a.a_2<SessionManager> loginManagerProvider,
      javax.a.a_2<PromptNotificationService> notificationServiceProvider,
      javax.a.a_2<WhisparNotifier> whisparManagerProvider,
      javax.a.a_2<AnalyticsTracker> activityTrackerProvider) {  
    // These asserts run only with assertions enabled. Without them, a null provider is stored and
    // surfaces as a NullPointerException on the first injection.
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
   * Argument order must match the constructor's. Every position has a distinct type argument, so
   * swapping two arguments fails to compile.
   */
  public static b.a_2<DeepLinkRouter> create(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<KeyValueStore> preferencesProvider,
      javax.a.a_2<WhisparUris> urlResolverProvider,
      javax.a.a_2<SessionManager> loginManagerProvider,
      javax.a.a_2<PromptNotificationService> notificationServiceProvider,
      javax.a.a_2<WhisparNotifier> whisparManagerProvider,
      javax.a.a_2<AnalyticsTracker> activityTrackerProvider)  {  
      return new DeepLinkRouterMembersInjector(contextProvider,
          preferencesProvider, urlResolverProvider, loginManagerProvider,
          notificationServiceProvider, whisparManagerProvider, activityTrackerProvider);
  }
}
