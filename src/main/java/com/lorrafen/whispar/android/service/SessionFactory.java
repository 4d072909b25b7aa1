/*
 * Dagger factory for AppContextManager. Each get() builds a new instance by passing the key-value
 * store, task manager, time utilities and Otto bus to its constructor. There is no members
 * injection step, so every dependency arrives through the constructor. Provider nulls are checked
 * only when assertions are enabled.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.TimeUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<AppContextManager> {
  private final Provider<KeyValueStore> sessionProvider;
  private final Provider<TaskManager> taskQueueProvider;
  private final Provider<TimeUtils> utilProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  private SessionFactory(
      Provider<KeyValueStore> sessionProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<TimeUtils> utilProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AppContextManager get() {
    // The arguments follow the AppContextManager constructor's parameter order, and every provider
    // is queried again on each call.
    return new AppContextManager(
        sessionProvider.get(), taskQueueProvider.get(), utilProvider.get(), eventBusProvider.get());
  }

  public static Factory<AppContextManager> create(
      Provider<KeyValueStore> sessionProvider,
      Provider<TaskManager> taskQueueProvider,
      Provider<TimeUtils> utilProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider) {
    return new SessionFactory(sessionProvider, taskQueueProvider, utilProvider, eventBusProvider);
  }
}
