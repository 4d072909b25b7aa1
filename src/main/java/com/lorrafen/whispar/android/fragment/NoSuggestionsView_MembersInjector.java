/*
 * Dagger members injector for NoSuggestionsView. It holds a TaskManager provider and a
 * ProfileCompletenessChecker provider, and on each injectMembers call it assigns a fresh get()
 * result from each to the view's taskService and utilityHelper fields.
 */
package com.lorrafen.whispar.android.fragment;

import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NoSuggestionsView_MembersInjector implements MembersInjector<NoSuggestionsView> {

    private final Provider<TaskManager> taskServiceProvider;

    private final Provider<ProfileCompletenessChecker> utilityHelperProvider;

    private NoSuggestionsView_MembersInjector(
            Provider<TaskManager> taskServiceProvider,
            Provider<ProfileCompletenessChecker> utilityHelperProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails at its first get().
        assert taskServiceProvider != null;
        this.taskServiceProvider = taskServiceProvider;
        assert utilityHelperProvider != null;
        this.utilityHelperProvider = utilityHelperProvider;
    }

    public static MembersInjector<NoSuggestionsView> create(
            Provider<TaskManager> taskServiceProvider,
            Provider<ProfileCompletenessChecker> utilityHelperProvider) {
        return new NoSuggestionsView_MembersInjector(taskServiceProvider, utilityHelperProvider);
    }

    @Override
    public void injectMembers(NoSuggestionsView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // SuggestionsFragment's load callback reads both fields to check pending upload tasks and
        // profile completeness, so injection must run before a load result arrives.
        instance.taskService = taskServiceProvider.get();
        instance.utilityHelper = utilityHelperProvider.get();
    }
}
