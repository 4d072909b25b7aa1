package com.lorrafen.whispar.android.service.api;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This util class allows to interact with parsed API response.
 *
 * onFailure cannot be overridden: cancellations are passed to onCancelled(), any other
 * failure is logged.
 */
public class ApiResponseCallback<T extends BaseApiResponse> implements FutureCallback<T> {

    private static final Logger LOG = LoggerFactory.getLogger(ApiResponseCallback.class);

    /**
     * Runs for every completed future, whatever the status, so implementations must check
     * isSuccess() or the other status methods. Does nothing by default.
     */
    @Override
    public void onSuccess(T result) {

    }

    @Override
    public final void onFailure(Throwable t) {
        if(t instanceof CancellationException) {
            onCancelled();
        } else {
            LOG.error("Got unexpected exception from ApiResponse future.", t);
        }
    }

    /**
     * Runs only for a CancellationException. Every other failure is just logged.
     */
    public void onCancelled() {

    }
}
