/*
 * Turns an API response into a task completion for the wrapped listener: success maps to
 * SUCCESSFUL, a connection error to TEMPORARY_ERROR, and any other failure to PERMANENT_ERROR.
 */
package com.lorrafen.whispar.android.service.tasks;

import com.lorrafen.async.EventCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskResponseHandler<T extends BaseApiResponse> extends ApiResponseCallback<T> {
    private static final Logger log = LoggerFactory.getLogger(TaskResponseHandler.class);
    /**
     * Optional and may be null; it is used only for validation failures.
     */
    public EventCallback<T> fallback;
    private TaskCompletionListener listener;

    public TaskResponseHandler(TaskCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(T response) {
        log.debug("on response - type: {} - callback: {}", response.status, this);
        if (response.isSuccess()) {
            this.listener.onComplete(CompletionType.SUCCESSFUL, response);
        } else if (response.isConnectionError()) {
            this.listener.onComplete(CompletionType.TEMPORARY_ERROR, response);
        } else {
            // On a validation failure the fallback sees the response first, and the task still
            // completes as a permanent error.
            if (response.isValidationFailed() && this.fallback != null) {
                this.fallback.onEvent(response);
            }
            log.warn("unexpected error response while executing background request {}", response);
            this.listener.onComplete(CompletionType.PERMANENT_ERROR, response);
        }
    }

    @Override
    public final void onCancelled() {
        // A cancellation counts as temporary, so with TaskCompletionHandler as the listener the
        // task stays at the head of the queue.
        this.listener.onComplete(CompletionType.TEMPORARY_ERROR, null);
    }
}
