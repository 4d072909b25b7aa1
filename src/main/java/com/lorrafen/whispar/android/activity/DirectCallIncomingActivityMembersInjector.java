/*
 * Supplies a DirectCallIncomingActivity with twelve dependencies taken from providers captured
 * when create is called. injectMembers checks the target and passes six providers to the
 * BaseActivityMembersInjector helpers. It then calls get on the remaining six in turn and stores
 * each result in its own field of the activity. Nothing is cached between calls, so every
 * injection asks the providers afresh. Reusing one injector for several activities therefore
 * shares objects only where a provider itself hands back a shared instance.
 */
package com.lorrafen.whispar.android.activity;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.activity.base.BaseActivityMembersInjector;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.background.DirectCallService;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectCallIncomingActivityMembersInjector
  implements MembersInjector<DirectCallIncomingActivity>
{
  private final Provider<AudioRecorder> utilProvider;
  private final Provider<PollingScheduler> serviceProvider;
  private final Provider<AppContextManager> sessionServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<DeepLinkRouter> viewProvider;
  private final Provider<DirectCallController> mediaServiceProvider;
  /**
   * The providers from here to the end of the list are not passed to the base helpers. Each is
   * resolved once per injectMembers call and feeds exactly one field.
   */
  private final Provider<DirectCallService> backgroundProvider;
  private final Provider<ProfileImageLoader> preferencesProvider;
  private final Provider<ProfileDateFormatter> deviceInfoProvider;
  private final Provider<AudioSourceFactory> audioServiceProvider;
  private final Provider<AudioPlayer> videoServiceProvider;
  private final Provider<AnalyticsTracker> callServiceProvider;
  
  /**
   * Stores twelve providers in the same order as create's parameters. Every type argument differs,
   * so passing two of them in the wrong order fails to compile instead of crossing dependencies.
   * The asserts act only with assertions enabled. Otherwise a null videoServiceProvider, for
   * example, is kept and throws only when injectMembers assigns ringtonePlayer.
   */
  private DirectCallIncomingActivityMembersInjector(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<DirectCallService> backgroundProvider, Provider<ProfileImageLoader> preferencesProvider, Provider<ProfileDateFormatter> deviceInfoProvider, Provider<AudioSourceFactory> audioServiceProvider, Provider<AudioPlayer> videoServiceProvider, Provider<AnalyticsTracker> callServiceProvider)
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
    assert audioServiceProvider != null;
    this.audioServiceProvider = audioServiceProvider;
    assert videoServiceProvider != null;
    this.videoServiceProvider = videoServiceProvider;
    assert callServiceProvider != null;
    this.callServiceProvider = callServiceProvider;
  }
  
  /**
   * Static factory and the only route to the private constructor. It forwards all twelve providers
   * unchanged and exposes just the MembersInjector interface.
   */
  public static MembersInjector<DirectCallIncomingActivity> create(Provider<AudioRecorder> utilProvider, Provider<PollingScheduler> serviceProvider, Provider<AppContextManager> sessionServiceProvider, Provider<Bus> eventBusProvider, Provider<DeepLinkRouter> viewProvider, Provider<DirectCallController> mediaServiceProvider, Provider<DirectCallService> backgroundProvider, Provider<ProfileImageLoader> preferencesProvider, Provider<ProfileDateFormatter> deviceInfoProvider, Provider<AudioSourceFactory> audioServiceProvider, Provider<AudioPlayer> videoServiceProvider, Provider<AnalyticsTracker> callServiceProvider)
  {
    return new DirectCallIncomingActivityMembersInjector(utilProvider, serviceProvider, sessionServiceProvider, eventBusProvider, viewProvider, mediaServiceProvider, backgroundProvider, preferencesProvider, deviceInfoProvider, audioServiceProvider, videoServiceProvider, callServiceProvider);
  }
  
  @Override
  public final void injectMembers(DirectCallIncomingActivity instance)
  {
    // The null check runs before any provider is touched, so a bad call costs no provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Dependencies declared for the base activity are handed over first, as providers, to the
    // shared helpers.
    BaseActivityMembersInjector.injectAppSettings(instance, this.utilProvider);
    BaseActivityMembersInjector.injectConnectionMonitor(instance, this.serviceProvider);
    BaseActivityMembersInjector.injectSessionManager(instance, this.sessionServiceProvider);
    BaseActivityMembersInjector.injectEventBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectNotificationPresenter(instance, this.viewProvider);
    BaseActivityMembersInjector.injectCallManager(instance, this.mediaServiceProvider);
    // Six get calls follow in field order. If one provider throws, injection stops there: fields
    // assigned earlier in this method stay set, and the fields after it stay at whatever the
    // activity held before.
    instance.callStateService = this.backgroundProvider.get();
    instance.imageLoader = this.preferencesProvider.get();
    instance.nameFormatter = this.deviceInfoProvider.get();
    instance.audioSourceProvider = this.audioServiceProvider.get();
    instance.ringtonePlayer = this.videoServiceProvider.get();
    instance.eventTracker = this.callServiceProvider.get();
  }
}
