/*
 * Fills ProfileCompletenessChecker's taskManager and profileSession fields from two providers.
 * Each injectMembers call fetches fresh values from both, so whether checkers share these objects
 * depends on what the providers return.
 */
package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

public final class ProfileCompletenessChecker_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<TaskManager> taskManagerProvider;
  private final javax.inject.Provider<AppContextManager> profileSessionProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance throws before either provider is asked, and a non-checker object fails the
    // cast.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ProfileCompletenessChecker) instance).taskManager = taskManagerProvider.get();
    ((ProfileCompletenessChecker) instance).profileSession = profileSessionProvider.get();
  }
  
  private ProfileCompletenessChecker_MembersInjector(javax.inject.Provider<TaskManager> taskManagerProvider, javax.inject.Provider<AppContextManager> profileSessionProvider) {  
    // Assertions only; with them disabled, a null provider fails at the first injectMembers.
    assert taskManagerProvider != null;
    this.taskManagerProvider = taskManagerProvider;
    assert profileSessionProvider != null;
    this.profileSessionProvider = profileSessionProvider;
  }

  public static dagger.MembersInjector<ProfileCompletenessChecker> create(javax.inject.Provider<TaskManager> taskManagerProvider, javax.inject.Provider<AppContextManager> profileSessionProvider) {  
    return new ProfileCompletenessChecker_MembersInjector(taskManagerProvider, profileSessionProvider);
  }
}
