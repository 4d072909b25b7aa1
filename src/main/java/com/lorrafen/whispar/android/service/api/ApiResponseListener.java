package com.lorrafen.whispar.android.service.api;

public interface ApiResponseListener {

    /**
     * Callback that can be attached to an ApiEventDispatcher that is invoked on the UI Thread on
     * request completion against a named (and unparsed) RawApiResponse.
     * Use this if the request is handled in the background (e.g. after a connection error) and the
     * requestName is known in this context.
     * @param requestName Name the request was enqueued with
     * @param response Raw server response
     */
    void onResponse(String requestName, RawApiResponse response);
}
