/*
 * Dagger members injector for MyAudioProfileFAB, built only through create with eight providers.
 * injectMembers first passes three providers to static helpers of
 * FloatingAudioPlayerButtonMembersInjector to set inherited members. It then assigns the six
 * fields that this class declares, so inherited and own fields are filled in one call.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import dagger.MembersInjector;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButtonMembersInjector;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import javax.inject.Provider;

public final class MyAudioProfileFABMembersInjector implements
        MembersInjector {
  /**
   * The first three providers serve the inherited members; audioPlayerProvider also feeds this
   * class's audioPlayerService field.
   */
  private final Provider<AudioPlayer> audioServiceProvider;

  private final Provider<ListenedProfileTracker> audioStateProvider;

  private final Provider<AudioSourceFactory> audioPlayerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DeepLinkRouter> navigatorProvider;

  private final Provider<AppContextManager> profileServiceProvider;

  private final Provider<Bus> eventBus4Provider;

  private final Provider<NetworkMonitor> connectivityProvider;

  /**
   * The argument is cast before the null check, so a wrong type throws a ClassCastException, and
   * null reaches the NullPointerException below.
   */
  @Override
  public final void injectMembers(final Object object) {
    final MyAudioProfileFAB myAudioProfileFAB = (MyAudioProfileFAB) object;
    if (myAudioProfileFAB == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, through helpers that receive the Provider itself rather than an
    // instance.
    FloatingAudioPlayerButtonMembersInjector.injectAudioManager(myAudioProfileFAB,
            audioServiceProvider);
    FloatingAudioPlayerButtonMembersInjector.injectProgressSource(myAudioProfileFAB,
            audioStateProvider);
    FloatingAudioPlayerButtonMembersInjector.injectEventBus(myAudioProfileFAB,
            audioPlayerProvider);
    // Each own field gets its own get() call; audioPlayerProvider is asked again here for
    // audioPlayerService.
    myAudioProfileFAB.taskManager = taskManagerProvider.get();
    myAudioProfileFAB.navigator = navigatorProvider.get();
    myAudioProfileFAB.profileService = profileServiceProvider.get();
    myAudioProfileFAB.eventBus4 = eventBus4Provider.get();
    myAudioProfileFAB.audioPlayerService = audioPlayerProvider.get();
    myAudioProfileFAB.connectivity = connectivityProvider.get();
  }

  /**
   * Private, so instances come only from create; the asserts reject null providers only when Java
   * assertions are enabled.
   */
  private MyAudioProfileFABMembersInjector(
      final Provider<AudioPlayer> audioServiceProvider,
      final Provider<ListenedProfileTracker> audioStateProvider,
      final Provider<AudioSourceFactory> audioPlayerProvider,
      final Provider<TaskManager> taskManagerProvider,
      final Provider<DeepLinkRouter> navigatorProvider,
      final Provider<AppContextManager> profileServiceProvider,
      final Provider<Bus> eventBus4Provider,
      final Provider<NetworkMonitor> connectivityProvider) {
    assert audioServiceProvider != null;
    this.audioServiceProvider = audioServiceProvider;
    assert audioStateProvider != null;
    this.audioStateProvider = audioStateProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert taskManagerProvider != null;
    this.taskManagerProvider = taskManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert eventBus4Provider != null;
    this.eventBus4Provider = eventBus4Provider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Parameters are positional and must follow this order; all eight types are distinct, so a
   * swapped argument does not compile.
   */
  public static MembersInjector<MyAudioProfileFAB> create(
      final Provider<AudioPlayer> audioServiceProvider,
      final Provider<ListenedProfileTracker> audioStateProvider,
      final Provider<AudioSourceFactory> audioPlayerProvider,
      final Provider<TaskManager> taskManagerProvider,
      final Provider<DeepLinkRouter> navigatorProvider,
      final Provider<AppContextManager> profileServiceProvider,
      final Provider<Bus> eventBus4Provider,
      final Provider<NetworkMonitor> connectivityProvider) {
    return new MyAudioProfileFABMembersInjector(
        audioServiceProvider,
        audioStateProvider,
        audioPlayerProvider,
        taskManagerProvider,
        navigatorProvider,
        profileServiceProvider,
        eventBus4Provider,
        connectivityProvider);
  }
}
