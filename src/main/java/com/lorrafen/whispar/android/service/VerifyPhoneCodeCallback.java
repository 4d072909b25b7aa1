/*
 * Handles the response to a phone code check. If it succeeded and the number is reported as
 * registered, the controller's applyLogin is called with the returned context and token. The
 * caller's ResultCallback then gets the response in every case, including failures and
 * unregistered numbers.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.auth.PhoneNumberStateDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class VerifyPhoneCodeCallback extends ApiResponseCallback {
    final AuthController authController;

    final ResultCallback callback;

    public VerifyPhoneCodeCallback(AuthController authController, ResultCallback callback) {
        this.authController = authController;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BaseApiResponse baseResponse) {
        // The cast throws ClassCastException if the request was bound to another response type.
        final AuthController.VerifyPhoneCodeResponse verifyPhoneCodeResponse = (AuthController.VerifyPhoneCodeResponse) baseResponse;

        if (verifyPhoneCodeResponse.isSuccess() && verifyPhoneCodeResponse.successData.getPhoneNumberState() == PhoneNumberStateDto.REGISTERED) {
            authController.applyLogin(
                    verifyPhoneCodeResponse.successData.getContext(),
                    verifyPhoneCodeResponse.successData.getToken());
        }

        callback.onResult(verifyPhoneCodeResponse);
    }
}
