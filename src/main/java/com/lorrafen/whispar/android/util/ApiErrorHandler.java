/*
 * Turns an API response status into a localized error text, shows it in a message dialog, and
 * tracks each non-success status as an analytics event. The static methods share one lazily
 * created instance, whose only role is to carry the injected tracker.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiErrorHandler {

    private static final Logger LOG = LoggerFactory.getLogger(ApiErrorHandler.class);

    /**
     * Created on the first getApiErrorMessage call and reused after that.
     */
    private static ApiErrorHandler instance;
    AnalyticsTracker eventBus;

    public ApiErrorHandler() {
        ApplicationComponentHolder.component.inject(this);
    }

    /**
     * No dialog is shown when the status maps to no text, as with SUCCESS or any status without a
     * case.
     */
    public static void showApiError(android.support.v4.app.FragmentActivity activity, ApiResponse<?, ?> response){
        String error = getApiErrorMessage(activity, response);
        MessageDialogFragment dialog = null;

        if(error != null){
            dialog = new MessageDialogFragment().withMessage(error);
        }
        if(dialog != null){
            dialog.showDialog(activity);
        }
    }

    public static void showErrorMessage(android.support.v4.app.FragmentActivity activity, String error){
        new MessageDialogFragment()
                .withMessage(error)
                .showDialog(activity);
    }

    public static void showMessage(android.support.v4.app.FragmentActivity activity, String message) {
        new MessageDialogFragment()
                .setMessage(message)
                .showDialog(activity);
    }

    public static String getApiErrorMessage(Context context, ApiResponse<?, ?> response){
        String error = null;

        if(instance == null) instance = new ApiErrorHandler();

        final ApiErrorHandler handler = instance;
        // response.status must be non-null, because a switch on null throws NullPointerException.
        switch (response.status) {
            case SERIALIZER_ERROR:
            case SERVER_ERROR:
                error = context.getString(R.string.error_server_error);
                break;
            case CONNECTION_ERROR:
                error = context.getString(R.string.error_connection_error);
                break;
            case VALIDATION_FAILED:
                error = context.getString(R.string.unexpected_validation_error);
                LOG.error("unhandled validation error occurred");
                break;
            case SUCCESS:
                // a successful response is neither reported nor tracked
                return error;
            // Unlisted statuses give no text but still go on to tracking below.
            default:
                error = null;
                break;
        }

        // Runs for every status except SUCCESS and sends the status label as the value. For
        // example, CONNECTION_ERROR returns the connection text and records one event.
        handler.eventBus.trackEvent(AnalyticsTracker.AnalyticsEvent.Error_ShowApiError, response.status.label, null);

        return error;
    }
}
