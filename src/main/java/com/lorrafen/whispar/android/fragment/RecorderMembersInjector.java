/*
 * Fills a RecorderFragment's injectable fields from Dagger providers captured by create. The
 * private constructor stores the providers, and injectMembers pulls one value per field on each
 * call.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecorderMembersInjector implements MembersInjector<RecorderFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkRouter> viewProvider;

  private final Provider<WhisparUris> sessionProvider;

  private final Provider<AudioRecorder> recorderProvider;

  /**
   * analyticsProvider.get() is called twice, once for screenTracker and once for analytics;
   * whether both get the same object depends on that provider. RecorderFragment.onCreate
   * dereferences recorder, so injection has to happen before it.
   */
  @Override
  public void injectMembers(RecorderFragment instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenTracker = analyticsProvider.get();
    instance.uiController = viewProvider.get();
    instance.uriResolver = sessionProvider.get();
    instance.recorder = recorderProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails at its first
   * get().
   */
  private RecorderMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkRouter> viewProvider, Provider<WhisparUris> sessionProvider,
      Provider<AudioRecorder> recorderProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
  }

  /**
   * Parameters follow the constructor's order.
   */
  public static MembersInjector<RecorderFragment> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<DeepLinkRouter> viewProvider,
      Provider<WhisparUris> sessionProvider, Provider<AudioRecorder> recorderProvider) {
    return new RecorderMembersInjector(analyticsProvider, viewProvider, sessionProvider,
    recorderProvider);
  }
}
