package com.lorrafen.whispar.android.service.api;

/**
 * Type-safe binding of ApiRequest to a specific ApiResponse<ST,VT>.
 */
public final class ApiRequestBinding<T extends ApiResponse<?, ?>> {

    ApiRequest request;
    /**
     * Instance that carries the success and validation types the bound request's response is
     * parsed into.
     */
    T responseTemplate;

    public ApiRequestBinding(ApiRequest request, T responseTemplate) {
        this.request = request;
        this.responseTemplate = responseTemplate;
    }
}
