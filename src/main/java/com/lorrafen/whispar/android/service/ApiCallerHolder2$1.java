/*
 * Success callback that converts a raw API response into a VoidApiRequest and hands the result to
 * the wrapped ResultCallback.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;

public final class ApiCallerHolder2$1 extends ApiResponseCallback {
    final ApiCallerHolder2 holder;
    final ResultCallback callback;

    public ApiCallerHolder2$1(ApiCallerHolder2 apiCallerHolder2, ResultCallback resultCallback) {
        this.holder = apiCallerHolder2;
        this.callback = resultCallback;
    }

    /**
     * The response is cast to RawApiResponse, so any other BaseApiResponse subtype throws
     * ClassCastException here.
     */
    @Override
    public final void onSuccess(BaseApiResponse baseApiResponse) {
        this.callback.onResult(((RawApiResponse) baseApiResponse).fillResponse(new ApiCallerHolder2.VoidApiRequest()));
    }
}
