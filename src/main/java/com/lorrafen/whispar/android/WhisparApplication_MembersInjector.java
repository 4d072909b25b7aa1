/*
 * Dagger members injector that assigns WhisparApplication's five package-private dependency
 * fields, fetching each from its own provider on every injectMembers call. The static create
 * method is the only way to build one, since the constructor is private.
 */
package com.lorrafen.whispar.android;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.util.TempFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhisparApplication_MembersInjector implements MembersInjector<WhisparApplication> {
  @Override
  public void injectMembers(WhisparApplication instance) {
    // A null target fails fast with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per call, so whether the same object is returned across calls
    // depends on the provider's scope.
    instance.appComponent = serviceProvider.get();
    instance.cacheManager = cacheManagerProvider.get();
    // The AudioPlayer from activityListenerProvider lands in activityLifecycleListener, which
    // onCreate wraps in a WakeLockManager.
    instance.activityLifecycleListener = activityListenerProvider.get();
    instance.sessionManager = whisparServiceProvider.get();
    instance.backgroundTasks = backgroundTasksProvider.get();
  }

  private final Provider<AppContextManager> serviceProvider;
  private final Provider<TempFileManager> cacheManagerProvider;
  private final Provider<AudioPlayer> activityListenerProvider;
  private final Provider<WhisparNotifier> whisparServiceProvider;
  private final Provider<TaskManager> backgroundTasksProvider;

  private WhisparApplication_MembersInjector(
      Provider<AppContextManager> serviceProvider,
      Provider<TempFileManager> cacheManagerProvider,
      Provider<AudioPlayer> activityListenerProvider,
      Provider<WhisparNotifier> whisparServiceProvider,
      Provider<TaskManager> backgroundTasksProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails when injectMembers
    // calls it.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert activityListenerProvider != null;
    this.activityListenerProvider = activityListenerProvider;
    assert whisparServiceProvider != null;
    this.whisparServiceProvider = whisparServiceProvider;
    assert backgroundTasksProvider != null;
    this.backgroundTasksProvider = backgroundTasksProvider;
  }

  public static MembersInjector<WhisparApplication> create(
      Provider<AppContextManager> serviceProvider,
      Provider<TempFileManager> cacheManagerProvider,
      Provider<AudioPlayer> activityListenerProvider,
      Provider<WhisparNotifier> whisparServiceProvider,
      Provider<TaskManager> backgroundTasksProvider) {
    // Arguments are passed in declaration order; swapping two providers of different types fails
    // to compile.
    return new WhisparApplication_MembersInjector(serviceProvider, cacheManagerProvider, activityListenerProvider, whisparServiceProvider, backgroundTasksProvider);
  }
}
