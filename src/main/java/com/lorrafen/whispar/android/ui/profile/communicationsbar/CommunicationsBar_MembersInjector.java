/*
 * Fills eight dependency fields of a CommunicationsBar from javax.inject providers. create stores
 * the providers. Each injectMembers call then takes one value from every provider and writes it
 * into the field on the same line. Each field receives the service written beside it, whatever the
 * field is named: the WhisparManager goes into session and the ProfileCompletenessChecker into
 * subscription.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class CommunicationsBar_MembersInjector implements dagger.MembersInjector {
  /**
   * Each provider is kept and queried again on every injectMembers call, rather than read once
   * here.
   */
  private final javax.inject.Provider<WhisparManager> whisparManagerProvider;

  private final javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final javax.inject.Provider<WhisparUris> whisparUrisProvider;

  private final javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider;

  private final javax.inject.Provider<AudioRecorder> audioRecorderProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<AppContextManager> appContextManagerProvider;

  private final javax.inject.Provider<ProfileCompletenessChecker> profileCompletenessCheckerProvider;

  /**
   * Private, so instances come only from create.
   */
  private CommunicationsBar_MembersInjector(
      javax.inject.Provider<WhisparManager> whisparManagerProvider,
      javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider,
      javax.inject.Provider<WhisparUris> whisparUrisProvider,
      javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider,
      javax.inject.Provider<AudioRecorder> audioRecorderProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<AppContextManager> appContextManagerProvider,
      javax.inject.Provider<ProfileCompletenessChecker> profileCompletenessCheckerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider throws
    // inside injectMembers().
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
  public void injectMembers(Object o) {
    // Casting first means an object of the wrong type fails with ClassCastException. A null gets
    // through the cast and is caught by the explicit check below.
    CommunicationsBar instance = (CommunicationsBar) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // session receives the WhisparManager. The calls run in sequence, so a provider that throws
    // leaves the later fields unset.
    instance.session = whisparManagerProvider.get();
    // profileLoader receives the DeepLinkRouter, and keyResolver receives the WhisparUris
    // instance.
    instance.profileLoader = deepLinkRouterProvider.get();
    instance.keyResolver = whisparUrisProvider.get();
    // profileCache receives the AudioSourceFactory and blockStatus the AudioRecorder. Code in
    // CommunicationsBar that reads these fields works with those objects.
    instance.profileCache = audioSourceFactoryProvider.get();
    instance.blockStatus = audioRecorderProvider.get();
    // analytics gets the AnalyticsTracker, and tooltipService gets the AppContextManager.
    instance.analytics = analyticsTrackerProvider.get();
    instance.tooltipService = appContextManagerProvider.get();
    instance.subscription = profileCompletenessCheckerProvider.get();
  }

  /**
   * Takes the providers in the same order the constructor and injectMembers use them.
   */
  public static dagger.MembersInjector<CommunicationsBar> create(
      javax.inject.Provider<WhisparManager> whisparManagerProvider,
      javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider,
      javax.inject.Provider<WhisparUris> whisparUrisProvider,
      javax.inject.Provider<AudioSourceFactory> audioSourceFactoryProvider,
      javax.inject.Provider<AudioRecorder> audioRecorderProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<AppContextManager> appContextManagerProvider,
      javax.inject.Provider<ProfileCompletenessChecker> profileCompletenessCheckerProvider) {  
      return new CommunicationsBar_MembersInjector(whisparManagerProvider, deepLinkRouterProvider, whisparUrisProvider, audioSourceFactoryProvider, audioRecorderProvider, analyticsTrackerProvider, appContextManagerProvider, profileCompletenessCheckerProvider);
  }
}
