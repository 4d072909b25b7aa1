/*
 * Fills five fields of GcmNotificationIntentHandlerService (analytics, linkParser, promptService,
 * whisparNotifications and navigator), each from its own provider with one get call per injection.
 * The instance is created elsewhere and only its fields are written; nothing is read back or kept
 * between calls.
 */
package com.lorrafen.whispar.android.service.background;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GcmNotificationIntentHandlerServiceMembersInjector implements MembersInjector<GcmNotificationIntentHandlerService> {
  /**
   * Provider names do not follow the types they hold: gcmServiceProvider yields the
   * AnalyticsTracker, intentHandlerProvider the WhisparUris and viewProvider the DeepLinkRouter,
   * so match each provider to its field through the assignments in injectMembers.
   */
  private final Provider<AnalyticsTracker> gcmServiceProvider;
  private final Provider<WhisparUris> intentHandlerProvider;
  private final Provider<PromptNotificationService> promptServiceProvider;
  private final Provider<WhisparNotifier> whisparServiceProvider;
  private final Provider<DeepLinkRouter> viewProvider;

  @Override
  public final void injectMembers(GcmNotificationIntentHandlerService instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = gcmServiceProvider.get();
    instance.linkParser = intentHandlerProvider.get();
    instance.promptService = promptServiceProvider.get();
    instance.whisparNotifications = whisparServiceProvider.get();
    instance.navigator = viewProvider.get();
  }

  private GcmNotificationIntentHandlerServiceMembersInjector(
      Provider<AnalyticsTracker> gcmServiceProvider,
      Provider<WhisparUris> intentHandlerProvider,
      Provider<PromptNotificationService> promptServiceProvider,
      Provider<WhisparNotifier> whisparServiceProvider,
      Provider<DeepLinkRouter> viewProvider) {
    // Only checked when assertions are enabled; otherwise a null provider passes here and fails
    // once injectMembers calls get on it.
    assert gcmServiceProvider != null;
    this.gcmServiceProvider = gcmServiceProvider;
    assert intentHandlerProvider != null;
    this.intentHandlerProvider = intentHandlerProvider;
    assert promptServiceProvider != null;
    this.promptServiceProvider = promptServiceProvider;
    assert whisparServiceProvider != null;
    this.whisparServiceProvider = whisparServiceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<GcmNotificationIntentHandlerService> create(
      Provider<AnalyticsTracker> gcmServiceProvider,
      Provider<WhisparUris> intentHandlerProvider,
      Provider<PromptNotificationService> promptServiceProvider,
      Provider<WhisparNotifier> whisparServiceProvider,
      Provider<DeepLinkRouter> viewProvider) {
    // Because the constructor is private, create is the only way to get an instance; the arguments
    // pass through in the same order.
    return new GcmNotificationIntentHandlerServiceMembersInjector(
        gcmServiceProvider,
        intentHandlerProvider,
        promptServiceProvider,
        whisparServiceProvider,
        viewProvider);
  }
}
