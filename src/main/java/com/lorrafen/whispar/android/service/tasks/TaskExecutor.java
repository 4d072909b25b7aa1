/*
 * Runs a task's work and reports the outcome through the given listener.
 */
package com.lorrafen.whispar.android.service.tasks;

public interface TaskExecutor<T> {
    void execute(Task<T> task, TaskCompletionListener taskCompletionListener);
}
