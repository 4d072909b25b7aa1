package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

/**
 * Sets taskManager and profileSession on ProfileCompletenessChecker. Almost every instance method
 * of the checker throws without them.
 */
public final class ProfileCompletenessChecker_MembersInjector implements b.a_2 {
  private final javax.a.a_2<TaskManager> taskManagerProvider;
  private final javax.a.a_2<AppContextManager> profileSessionProvider;

  /**
   * A null instance throws. Both fields are overwritten on each call.
   */
  @Override
  public final void a(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ProfileCompletenessChecker) instance).taskManager = taskManagerProvider.a();
    ((ProfileCompletenessChecker) instance).profileSession = profileSessionProvider.a();
  }
  
  /**
   * The null checks apply only when assertions are enabled.
   */
  private ProfileCompletenessChecker_MembersInjector(javax.a.a_2<TaskManager> taskManagerProvider, javax.a.a_2<AppContextManager> profileSessionProvider) {  
    assert taskManagerProvider != null;
    this.taskManagerProvider = taskManagerProvider;
    assert profileSessionProvider != null;
    this.profileSessionProvider = profileSessionProvider;
  }

  public static b.a_2<ProfileCompletenessChecker> create(javax.a.a_2<TaskManager> taskManagerProvider, javax.a.a_2<AppContextManager> profileSessionProvider) {  
    return new ProfileCompletenessChecker_MembersInjector(taskManagerProvider, profileSessionProvider);
  }
}
