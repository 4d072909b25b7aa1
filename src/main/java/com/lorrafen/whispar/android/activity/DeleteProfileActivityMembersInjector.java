/*
 * Populates a DeleteProfileActivity's injected fields from seven providers supplied to create.
 * injectMembers first routes six of them through BaseActivityMembersInjector for the base
 * activity's fields. It then sets subscriptionService from the BillingManager provider. Finally it
 * sets accountService from the same AppContextManager provider already passed to
 * injectSessionManager. The injector holds only its final providers, so one instance can be reused
 * for any number of activities.
 */
package com.lorrafen.whispar.android.activity;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteProfileActivityMembersInjector
  implements MembersInjector<DeleteProfileActivity>
{
  private final Provider<AudioRecorder> utilProvider;
  private final Provider<PollingScheduler> serviceProvider;
  private final Provider<AppContextManager> sessionServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<DirectCallController> mediaServiceProvider;
  /**
   * The only provider beyond the six base ones; it feeds subscriptionService and nothing else.
   */
  private final Provider<BillingManager> notificationServiceProvider;
  
  /**
   * Each assert stops a null provider only when assertions are enabled. Without them the null is
   * kept and the error appears at the first get: a null notificationServiceProvider, for example,
   * throws when injectMembers reaches subscriptionService.
   */
  private DeleteProfileActivityMembersInjector(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<BillingManager> notificationServiceProvider)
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
    assert notificationServiceProvider != null;
    this.notificationServiceProvider = notificationServiceProvider;
  }
  
  public static MembersInjector<DeleteProfileActivity> create(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<BillingManager> notificationServiceProvider)
  {
    return new DeleteProfileActivityMembersInjector(utilProvider, serviceProvider, sessionServiceProvider, eventBusProvider, viewProvider, mediaServiceProvider, notificationServiceProvider);
  }
  
  @Override
  public final void injectMembers(DeleteProfileActivity instance)
  {
    // Throwing before any injection means a null call never leaves an activity partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six base injections take the providers themselves; how each one is resolved is left to
    // BaseActivityMembersInjector.
    BaseActivityMembersInjector.injectAppSettings(instance, this.utilProvider);
    BaseActivityMembersInjector.injectConnectionMonitor(instance, this.serviceProvider);
    BaseActivityMembersInjector.injectSessionManager(instance, this.sessionServiceProvider);
    BaseActivityMembersInjector.injectEventBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectNotificationPresenter(instance, this.viewProvider);
    BaseActivityMembersInjector.injectCallManager(instance, this.mediaServiceProvider);
    instance.subscriptionService = this.notificationServiceProvider.get();
    // sessionServiceProvider is read again here, after injectSessionManager has received it. The
    // activity therefore holds an AppContextManager under accountService as well, and the two
    // refer to one object only if the provider returns a shared instance.
    instance.accountService = this.sessionServiceProvider.get();
  }
}
