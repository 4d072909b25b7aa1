/*
 * Injects a DirectCallIncomingWaitForCallActivity from ten providers fixed at construction. After
 * a null check, injectMembers hands six providers to the BaseActivityMembersInjector helpers. It
 * then fetches four more dependencies itself. It also reads the AppContextManager provider a
 * second time, for profileService. Only final provider references are kept, so injecting several
 * activities with one instance leaves no state between calls.
 */
package com.lorrafen.whispar.android.activity;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.background.DirectCallService;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectCallIncomingWaitForCallActivityMembersInjector
  implements MembersInjector<DirectCallIncomingWaitForCallActivity>
{
  private final Provider<AudioRecorder> utilProvider;
  private final Provider<PollingScheduler> serviceProvider;
  private final Provider<AppContextManager> sessionServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<DirectCallController> mediaServiceProvider;
  /**
   * This provider and the two after it, together with callServiceProvider, are resolved directly
   * in injectMembers rather than passed to the base helpers.
   */
  private final Provider<DirectCallService> backgroundProvider;
  private final Provider<ProfileImageLoader> preferencesProvider;
  private final Provider<ProfileDateFormatter> deviceInfoProvider;
  private final Provider<AnalyticsTracker> callServiceProvider;
  
  /**
   * Stored in create's parameter order. A null provider is caught only when assertions are
   * enabled. Otherwise it stays in the field, and for the four resolved here it throws once
   * injectMembers calls get.
   */
  private DirectCallIncomingWaitForCallActivityMembersInjector(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<DirectCallService> backgroundProvider, Provider<ProfileImageLoader> preferencesProvider, Provider<ProfileDateFormatter> deviceInfoProvider, Provider<AnalyticsTracker> callServiceProvider)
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
    assert backgroundProvider != null;
    this.backgroundProvider = backgroundProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert callServiceProvider != null;
    this.callServiceProvider = callServiceProvider;
  }
  
  /**
   * Static factory that forwards its ten providers to the private constructor and returns the
   * interface type.
   */
  public static MembersInjector<DirectCallIncomingWaitForCallActivity> create(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<DirectCallService> backgroundProvider, Provider<ProfileImageLoader> preferencesProvider, Provider<ProfileDateFormatter> deviceInfoProvider, Provider<AnalyticsTracker> callServiceProvider)
  {
    return new DirectCallIncomingWaitForCallActivityMembersInjector(utilProvider, serviceProvider, sessionServiceProvider, eventBusProvider, viewProvider, mediaServiceProvider, backgroundProvider, preferencesProvider, deviceInfoProvider, callServiceProvider);
  }
  
  @Override
  public final void injectMembers(DirectCallIncomingWaitForCallActivity instance)
  {
    // Rejects a null target before any base helper or provider is involved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six base-class dependencies are passed on as providers, before any of this activity's
    // own fields are set.
    BaseActivityMembersInjector.injectAppSettings(instance, this.utilProvider);
    BaseActivityMembersInjector.injectConnectionMonitor(instance, this.serviceProvider);
    BaseActivityMembersInjector.injectSessionManager(instance, this.sessionServiceProvider);
    BaseActivityMembersInjector.injectEventBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectNotificationPresenter(instance, this.viewProvider);
    BaseActivityMembersInjector.injectCallManager(instance, this.mediaServiceProvider);
    // Each get here yields one field. A provider that throws stops the remaining assignments,
    // leaving the fields before it set.
    instance.callStateService = this.backgroundProvider.get();
    instance.imageLoader = this.preferencesProvider.get();
    instance.nameFormatter = this.deviceInfoProvider.get();
    // sessionServiceProvider already went to injectSessionManager and is read again here.
    // profileService and the base field hold the same object only if the provider returns one
    // shared instance.
    instance.profileService = this.sessionServiceProvider.get();
    instance.eventTracker = this.callServiceProvider.get();
  }
}
