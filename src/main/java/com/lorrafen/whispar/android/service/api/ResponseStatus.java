/*
 * Lists the outcomes a request can end in, and each outcome carries a readable label string.
 */
package com.lorrafen.whispar.android.service.api;

public enum ResponseStatus {
    SUCCESS("Success"),
    VALIDATION_FAILED("ValidationFailed"),
    CONNECTION_ERROR("ConnectionError"),
    SERIALIZER_ERROR("SerializerError"),
    AUTHORIZATION_ERROR("AuthorizationError"),
    SERVER_ERROR("ServerError");

    public final String label;

    private ResponseStatus(String label) {
        this.label = label;
    }
}
