/*
 * Callback through which an executor reports a completion type and result.
 */
package com.lorrafen.whispar.android.service.tasks;

public interface TaskCompletionListener {
    void onComplete(CompletionType completionType, Object obj);
}
