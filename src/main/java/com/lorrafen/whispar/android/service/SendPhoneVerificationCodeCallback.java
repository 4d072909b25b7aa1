/*
 * Fills a new SendPhoneVerificationCodeResponse from the raw API response and passes it to the
 * caller's ResultCallback, with no success check of its own.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;

public final class SendPhoneVerificationCodeCallback extends ApiResponseCallback {
    final AuthController authController;

    final ResultCallback callback;

    public SendPhoneVerificationCodeCallback(AuthController authController, ResultCallback callback) {
        this.authController = authController;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BaseApiResponse baseResponse) {
        // The cast throws ClassCastException if the future did not yield a RawApiResponse.
        final RawApiResponse rawApiResponse = (RawApiResponse) baseResponse;

        callback.onResult(rawApiResponse.fillResponse(new AuthController.SendPhoneVerificationCodeResponse()));
    }
}
