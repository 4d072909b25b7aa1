package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Fills eight injected fields of a CommunicationsBar, one provider per field.
 */
public final class CommunicationsBar_MembersInjector implements b.a_2 {
  private final javax.a.a_2<WhisparManager> whisparManagerProvider;

  private final javax.a.a_2<DeepLinkRouter> deepLinkRouterProvider;

  private final javax.a.a_2<WhisparUris> whisparUrisProvider;

  private final javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider;

  private final javax.a.a_2<AudioRecorder> audioRecorderProvider;

  private final javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final javax.a.a_2<AppContextManager> appContextManagerProvider;

  private final javax.a.a_2<ProfileCompletenessChecker> profileCompletenessCheckerProvider;

  private CommunicationsBar_MembersInjector(
      javax.a.a_2<WhisparManager> whisparManagerProvider,
      javax.a.a_2<DeepLinkRouter> deepLinkRouterProvider,
      javax.a.a_2<WhisparUris> whisparUrisProvider,
      javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider,
      javax.a.a_2<AudioRecorder> audioRecorderProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<AppContextManager> appContextManagerProvider,
      javax.a.a_2<ProfileCompletenessChecker> profileCompletenessCheckerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider throws
    // inside a().
    assert whisparManagerProvider != null;
    this.whisparManagerProvider = whisparManagerProvider;
    assert deepLinkRouterProvider != null;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    assert whisparUrisProvider != null;
    this.whisparUrisProvider = whisparUrisProvider;
    assert audioSourceFactoryProvider != null;
    this.audioSourceFactoryProvider = audioSourceFactoryProvider;
    assert audioRecorderProvider != null;
    this.audioRecorderProvider = audioRecorderProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert appContextManagerProvider != null;
    this.appContextManagerProvider = appContextManagerProvider;
    assert profileCompletenessCheckerProvider != null;
    this.profileCompletenessCheckerProvider = profileCompletenessCheckerProvider;
  }

  @Override
  public void a(Object o) {
    // Casting null succeeds, so a null argument still reaches the NullPointerException below.
    CommunicationsBar instance = (CommunicationsBar) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field names do not follow the provider names. Only these lines define which provider
    // fills which field, so change a row as a whole.
    instance.session = whisparManagerProvider.a();
    instance.profileLoader = deepLinkRouterProvider.a();
    instance.keyResolver = whisparUrisProvider.a();
    instance.profileCache = audioSourceFactoryProvider.a();
    instance.blockStatus = audioRecorderProvider.a();
    instance.analytics = analyticsTrackerProvider.a();
    instance.tooltipService = appContextManagerProvider.a();
    instance.subscription = profileCompletenessCheckerProvider.a();
  }

  /**
   * Static factory, since the constructor is private. It takes the providers in the constructor's
   * order.
   */
  public static b.a_2<CommunicationsBar> create(
      javax.a.a_2<WhisparManager> whisparManagerProvider,
      javax.a.a_2<DeepLinkRouter> deepLinkRouterProvider,
      javax.a.a_2<WhisparUris> whisparUrisProvider,
      javax.a.a_2<AudioSourceFactory> audioSourceFactoryProvider,
      javax.a.a_2<AudioRecorder> audioRecorderProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<AppContextManager> appContextManagerProvider,
      javax.a.a_2<ProfileCompletenessChecker> profileCompletenessCheckerProvider) {  
      return new CommunicationsBar_MembersInjector(whisparManagerProvider, deepLinkRouterProvider, whisparUrisProvider, audioSourceFactoryProvider, audioRecorderProvider, analyticsTrackerProvider, appContextManagerProvider, profileCompletenessCheckerProvider);
  }
}
