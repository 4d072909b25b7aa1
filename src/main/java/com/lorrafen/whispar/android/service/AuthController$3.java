/*
 * Handles a session refresh response. It casts the response to SessionRefreshResponse and, only
 * when the call succeeded, logs out through the controller's SessionManager with a user-triggered
 * reason. A failed response does nothing here.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class AuthController$3 extends ApiResponseCallback {
    final AuthController authController;

    public AuthController$3(AuthController authController) {
        this.authController = authController;
    }

    @Override
    public final void onSuccess(BaseApiResponse baseResponse) {
        // The cast throws ClassCastException if the request was bound to another response type.
        final AuthController.SessionRefreshResponse sessionRefreshResponse = (AuthController.SessionRefreshResponse) baseResponse;

        if (sessionRefreshResponse.isSuccess()) {
            authController.authStore.logout(TriggerHolder.Trigger.USER_TRIGGERED);
        }
    }
}
