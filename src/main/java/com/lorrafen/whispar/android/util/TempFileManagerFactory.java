/*
 * Dagger factory that builds a new TempFileManager on each get() call from a Context and a
 * TaskManager fetched from their providers at that moment. The null checks on the providers are
 * assert statements, so with assertions disabled a null provider is only noticed when get() calls
 * it.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

import com.lorrafen.whispar.android.service.tasks.TaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempFileManagerFactory implements Factory<TempFileManager> {
  private final Provider<Context> contextProvider;
  private final Provider<TaskManager> taskServiceProvider;

  @SuppressWarnings("unchecked")
  @Override
  public TempFileManager get() {
    return new TempFileManager(contextProvider.get(), taskServiceProvider.get());
  }

  private TempFileManagerFactory(
      Provider<Context> contextProvider, Provider<TaskManager> taskServiceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert taskServiceProvider != null;
    this.taskServiceProvider = taskServiceProvider;
  }

  public static Factory<TempFileManager> create(
      Provider<Context> contextProvider, Provider<TaskManager> taskServiceProvider) {
    return new TempFileManagerFactory(contextProvider, taskServiceProvider);
  }
}
