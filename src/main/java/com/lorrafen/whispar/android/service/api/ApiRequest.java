package com.lorrafen.whispar.android.service.api;

import java.util.Map;

/**
 * Represents all data related to a HTTP request that can be passed to ApiCaller#executeRequest.
 * Keeps track of request details like method, URL, body.
 */
public final class ApiRequest {
    public ApiCaller.HttpMethod method;
    public String path;
    /**
     * When the request goes into the persistent queue, values are turned into strings.
     */
    public Map<String, ?> queryParams;
    /**
     * This is either a File or an object the ObjectMapper can turn into JSON. The persistent queue
     * stores a File only by its path.
     */
    public Object body;
    /**
     * Stays true unless the four-argument constructor sets it.
     */
    public boolean authIncluded = true;
    /**
     * This is not part of the stored form, so a request restored from storage has no listener.
     */
    RequestProgressListener progressListener;

    public ApiRequest() {}

    public ApiRequest(ApiCaller.HttpMethod method, String path) {
        this.method = method;
        this.path = path;
    }

    public ApiRequest(ApiCaller.HttpMethod method, String path, Object body, boolean authIncluded) {
        this.method = method;
        this.path = path;
        this.queryParams = null;
        this.body = body;
        this.progressListener = null;
        this.authIncluded = authIncluded;
    }

    /** Binds this (raw) request with a typed ApiResponse object */
    public final <T extends ApiResponse<?, ?>> ApiRequestBinding<T> bind(T responseTemplate) {
        return new ApiRequestBinding<>(this, responseTemplate);
    }

    /** Same as bind(T). */
    public final <T extends ApiResponse<?, ?>> ApiRequestBinding<T> withResponse(T responseTemplate) {
        return bind(responseTemplate);
    }

    @Override
    public final String toString() {
        return com.google.common.base.MoreObjects.toStringHelper(this).add("method", method).add("url", path).add("queryParameters", queryParams).add("body", body).add("authIncluded", authIncluded).toString();
    }
}
