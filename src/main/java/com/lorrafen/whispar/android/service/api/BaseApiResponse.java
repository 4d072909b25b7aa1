/*
 * Holds a ResponseStatus and answers the status checks shared by raw and typed responses.
 */
package com.lorrafen.whispar.android.service.api;

public abstract class BaseApiResponse {

    public ResponseStatus status;

    public BaseApiResponse() { }

    public BaseApiResponse(ResponseStatus status) {
        this.status = status;
    }

    public final boolean isSuccess() {
        return status == ResponseStatus.SUCCESS;
    }

    /**
     * True for every status except SUCCESS, including validation and connection errors and a null
     * status.
     */
    public final boolean isFailure() {
        return !isSuccess();
    }

    public final boolean isValidationFailed() {
        return status == ResponseStatus.VALIDATION_FAILED;
    }

    public final boolean isConnectionError() {
        return status == ResponseStatus.CONNECTION_ERROR;
    }
}
