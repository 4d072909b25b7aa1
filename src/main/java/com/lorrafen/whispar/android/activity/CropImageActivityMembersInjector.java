/*
 * Fills the dependency fields of a CropImageActivity from eight providers held since construction,
 * as an implementation of Dagger's MembersInjector. A caller gets an instance from create and then
 * calls injectMembers for each activity object. The injector keeps no per-activity state, so one
 * instance can serve many activities. Six providers go to the shared BaseActivityMembersInjector
 * helpers for the base activity's fields. The last two are resolved here with get and written
 * straight into imageService and eventTracker.
 */
package com.lorrafen.whispar.android.activity;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageSaver;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CropImageActivityMembersInjector
  implements MembersInjector<CropImageActivity>
{
  /**
   * The eight providers are final and set once in the constructor, in the same order as the
   * parameters of create. That order is how each provider reaches its injection call.
   */
  private final Provider<AudioRecorder> utilProvider;
  private final Provider<PollingScheduler> serviceProvider;
  private final Provider<AppContextManager> sessionServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<DirectCallController> mediaServiceProvider;
  private final Provider<ImageSaver> profileServiceProvider;
  private final Provider<AnalyticsTracker> callServiceProvider;
  
  /**
   * Private, so create is the only way to build one. The asserts reject a null provider only when
   * the JVM runs with assertions enabled. Otherwise a null profileServiceProvider or
   * callServiceProvider is stored and only fails when injectMembers calls get on it.
   */
  private CropImageActivityMembersInjector(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<ImageSaver> profileServiceProvider, Provider<AnalyticsTracker> callServiceProvider)
  {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert mediaServiceProvider != null;
    this.mediaServiceProvider = mediaServiceProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert callServiceProvider != null;
    this.callServiceProvider = callServiceProvider;
  }
  
  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<CropImageActivity> create(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<ImageSaver> profileServiceProvider, Provider<AnalyticsTracker> callServiceProvider)
  {
    return new CropImageActivityMembersInjector(utilProvider, serviceProvider, sessionServiceProvider, eventBusProvider, viewProvider, mediaServiceProvider, profileServiceProvider, callServiceProvider);
  }
  
  @Override
  public final void injectMembers(CropImageActivity instance)
  {
    // A null activity is rejected with a message before any provider is asked for an object, so
    // nothing is resolved for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields come first, through static helpers that receive the provider
    // itself rather than an object already taken from it.
    BaseActivityMembersInjector.injectAppSettings(instance, this.utilProvider);
    BaseActivityMembersInjector.injectConnectionMonitor(instance, this.serviceProvider);
    BaseActivityMembersInjector.injectSessionManager(instance, this.sessionServiceProvider);
    BaseActivityMembersInjector.injectEventBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectNotificationPresenter(instance, this.viewProvider);
    BaseActivityMembersInjector.injectCallManager(instance, this.mediaServiceProvider);
    // Each get asks its provider for an object at injection time. Whether two activities receive
    // the same ImageSaver or AnalyticsTracker depends on how those providers are bound. If a get
    // throws, fields assigned before it stay set and later ones stay untouched.
    instance.imageService = this.profileServiceProvider.get();
    instance.eventTracker = this.callServiceProvider.get();
  }
}
