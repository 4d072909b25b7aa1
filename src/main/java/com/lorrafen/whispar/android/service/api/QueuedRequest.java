/*
 * Pairs an ApiRequest with the optional name that is handed to response listeners.
 */
package com.lorrafen.whispar.android.service.api;

public final class QueuedRequest {
    ApiRequest request;
    String requestName;

    public QueuedRequest(ApiRequest request, String requestName) {
        this.request = request;
        this.requestName = requestName;
    }
}
