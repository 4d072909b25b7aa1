/*
 * Handles the reply to a create-profile request. On success it logs the new session in with the
 * context and token the server returned, and in every case it hands the parsed response to the
 * caller.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileResponseDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class CreateProfileCallback extends ApiResponseCallback {
    final ProfileService profileService;
    final ResultCallback callback;

    public CreateProfileCallback(ProfileService profileService, ResultCallback resultCallback) {
        this.profileService = profileService;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.CreateProfileResponse parsedResponse = (ProfileService.CreateProfileResponse) response;
        if (parsedResponse.isSuccess()) {
            CreateProfileResponseDto successData = parsedResponse.successData;
            this.profileService.sessionManager.applyLogin(successData.getContext(), successData.getToken());
        }
        // Runs for unsuccessful responses as well, so the caller sees every outcome; a null
        // callback would throw here.
        this.callback.onResult(parsedResponse);
    }
}
