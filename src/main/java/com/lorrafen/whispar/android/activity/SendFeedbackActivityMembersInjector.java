/*
 * Fills the dependencies of a SendFeedbackActivity from six providers. create builds the injector
 * from the providers. injectMembers checks the activity for null, then passes it with each
 * provider to the matching BaseActivityMembersInjector method, one call per provider in a fixed
 * order. The injector sets no field of the activity itself; what each base method does with its
 * provider is decided there.
 */
package com.lorrafen.whispar.android.activity;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Its only state is six final provider references, so a single instance can serve any number of
 * activities.
 */
public final class SendFeedbackActivityMembersInjector
  implements MembersInjector<SendFeedbackActivity>
{
  /**
   * injectMembers pairs each provider with one base method: utilProvider with injectAppSettings,
   * serviceProvider with injectConnectionMonitor, sessionServiceProvider with
   * injectSessionManager, eventBusProvider with injectEventBus, viewProvider with
   * injectNotificationPresenter, and mediaServiceProvider with injectCallManager.
   */
  private final Provider<AudioRecorder> utilProvider;
  private final Provider<PollingScheduler> serviceProvider;
  private final Provider<AppContextManager> sessionServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<DirectCallController> mediaServiceProvider;
  
  /**
   * Private, so instances are made only through create.
   */
  private SendFeedbackActivityMembersInjector(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider)
  {
    // These checks run only with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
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
  }
  
  /**
   * The six parameters have distinct generic types, so passing two of them in swapped positions
   * fails to compile instead of mixing up the dependencies.
   */
  public static MembersInjector<SendFeedbackActivity> create(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider)
  {
    return new SendFeedbackActivityMembersInjector(utilProvider, serviceProvider, sessionServiceProvider, eventBusProvider, viewProvider, mediaServiceProvider);
  }
  
  @Override
  public final void injectMembers(SendFeedbackActivity instance)
  {
    // A null instance is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are handed on rather than called here, so BaseActivityMembersInjector decides
    // when get() runs on each one.
    BaseActivityMembersInjector.injectAppSettings(instance, this.utilProvider);
    BaseActivityMembersInjector.injectConnectionMonitor(instance, this.serviceProvider);
    BaseActivityMembersInjector.injectSessionManager(instance, this.sessionServiceProvider);
    BaseActivityMembersInjector.injectEventBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectNotificationPresenter(instance, this.viewProvider);
    BaseActivityMembersInjector.injectCallManager(instance, this.mediaServiceProvider);
  }
}
