package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects five providers into six fields, because contextProvider is read twice, once for context
 * and once for context2.
 */
public final class PromptNotificationServiceMembersInjector
    implements MembersInjector {
  /**
   * Called once per field, so context and context2 each take their own get() result; whether these
   * are the same object depends on the provider.
   */
  private final Provider<Context> contextProvider;
  /**
   * The provider names differ from the fields they fill: settingsProvider fills urlResolver,
   * busProvider fills picasso, repositoryProvider fills cache and notificationRepositoryProvider
   * fills storage.
   */
  private final Provider<ImageUrlResolver> settingsProvider;
  private final Provider<Picasso> busProvider;
  private final Provider<AnalyticsTracker> repositoryProvider;
  private final Provider<KeyValueStore> notificationRepositoryProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Null is rejected before any field is written, so no partly injected instance results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((PromptNotificationService) instance).context = contextProvider.get();
    ((PromptNotificationService) instance).urlResolver = settingsProvider.get();
    ((PromptNotificationService) instance).picasso = busProvider.get();
    ((PromptNotificationService) instance).cache = repositoryProvider.get();
    ((PromptNotificationService) instance).storage = notificationRepositoryProvider.get();
    ((PromptNotificationService) instance).context2 = contextProvider.get();
  }
  
  private PromptNotificationServiceMembersInjector(Provider<Context> contextProvider, Provider<ImageUrlResolver> settingsProvider, Provider<Picasso> busProvider, Provider<AnalyticsTracker> repositoryProvider, Provider<KeyValueStore> notificationRepositoryProvider) {  
    // Assertions check only when enabled. Otherwise a null provider surfaces when injectMembers
    // runs.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<PromptNotificationService> create(Provider<Context> contextProvider, Provider<ImageUrlResolver> settingsProvider, Provider<Picasso> busProvider, Provider<AnalyticsTracker> repositoryProvider, Provider<KeyValueStore> notificationRepositoryProvider) {
    return new PromptNotificationServiceMembersInjector(contextProvider, settingsProvider, busProvider, repositoryProvider, notificationRepositoryProvider);
  }
}
