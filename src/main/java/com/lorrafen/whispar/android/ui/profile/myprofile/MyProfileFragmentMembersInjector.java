/*
 * Dagger members injector for MyProfileFragment, built only through create with nine providers.
 * injectMembers hands three providers to static helpers of VisibilityAwareFragmentMembersInjector
 * for inherited members, then assigns the seven fields that this class declares. navigatorProvider
 * is used in both steps.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import dagger.MembersInjector;

import com.squareup.otto.Bus;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragmentMembersInjector;

import javax.inject.Provider;

public final class MyProfileFragmentMembersInjector implements
        MembersInjector {
  /**
   * sessionManagerProvider and uriProvider go only to the superclass helpers; every other provider
   * fills a field of this class.
   */
  private final Provider<AnalyticsTracker> sessionManagerProvider;

  private final Provider<DeepLinkRouter> navigatorProvider;

  private final Provider<WhisparUris> uriProvider;

  private final Provider<AppContextManager> profileServiceProvider;

  private final Provider<Bus> eventBus3Provider;

  private final Provider<AudioSourceFactory> audioPlayerProvider;

  private final Provider<ProfileDateFormatter> preferencesProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<NetworkMonitor> connectivityProvider;

  @Override
  public final void injectMembers(final Object object) {
    // The argument is cast before the null check, so a wrong type throws a ClassCastException, and
    // null reaches the NullPointerException below.
    final MyProfileFragment myProfileFragment = (MyProfileFragment) object;
        if (myProfileFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // Inherited members go first, through helpers that receive the Provider itself rather than an
    // instance.
    VisibilityAwareFragmentMembersInjector.injectService(myProfileFragment,
        sessionManagerProvider);
    VisibilityAwareFragmentMembersInjector.injectView(myProfileFragment,
        navigatorProvider);
    VisibilityAwareFragmentMembersInjector.injectUri(myProfileFragment,
        uriProvider);
    // navigatorProvider, already passed to injectView, is asked again a few lines below for this
    // class's own navigator field.
    myProfileFragment.profileService = profileServiceProvider.get();
    myProfileFragment.navigator = navigatorProvider.get();
    myProfileFragment.eventBus3 = eventBus3Provider.get();
    myProfileFragment.audioPlayerService = audioPlayerProvider.get();
    myProfileFragment.preferences = preferencesProvider.get();
    myProfileFragment.taskManager = taskManagerProvider.get();
    myProfileFragment.connectivity = connectivityProvider.get();
  }

  /**
   * Private, so instances come only from create; the asserts reject null providers only when Java
   * assertions are enabled.
   */
  private MyProfileFragmentMembersInjector(final Provider<AnalyticsTracker> sessionManagerProvider, final Provider<DeepLinkRouter> navigatorProvider, final Provider<WhisparUris> uriProvider, final Provider<AppContextManager> profileServiceProvider, final Provider<Bus> eventBus3Provider, final Provider<AudioSourceFactory> audioPlayerProvider, final Provider<ProfileDateFormatter> preferencesProvider, final Provider<TaskManager> taskManagerProvider, final Provider<NetworkMonitor> connectivityProvider) {  assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    assert uriProvider != null;
        this.uriProvider = uriProvider;
    assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
    assert eventBus3Provider != null;
        this.eventBus3Provider = eventBus3Provider;
    assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
    assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    assert taskManagerProvider != null;
        this.taskManagerProvider = taskManagerProvider;
    assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
  }

  /**
   * Parameters are positional; all nine types differ, so a swapped argument does not compile.
   */
  public static MembersInjector<MyProfileFragment> create(final Provider<AnalyticsTracker> sessionManagerProvider, final Provider<DeepLinkRouter> navigatorProvider, final Provider<WhisparUris> uriProvider, final Provider<AppContextManager> profileServiceProvider, final Provider<Bus> eventBus3Provider, final Provider<AudioSourceFactory> audioPlayerProvider, final Provider<ProfileDateFormatter> preferencesProvider, final Provider<TaskManager> taskManagerProvider, final Provider<NetworkMonitor> connectivityProvider) {  return new MyProfileFragmentMembersInjector(sessionManagerProvider, navigatorProvider, uriProvider, profileServiceProvider, eventBus3Provider, audioPlayerProvider, preferencesProvider, taskManagerProvider, connectivityProvider);
  }
}
