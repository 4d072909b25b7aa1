/*
 * Handles the reply to a profile-image deletion. A successful response carries the updated
 * gallery, which ProfileService.updateGallery writes into the context. The response is then passed
 * to the caller's ResultCallback regardless of success, so a null callback fails here.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class DeleteProfileImageCallback extends ApiResponseCallback {
    final ProfileService profileService;
    final ResultCallback callback;

    public DeleteProfileImageCallback(ProfileService profileService, ResultCallback resultCallback) {
        this.profileService = profileService;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.DeleteProfileImageResponse r = (ProfileService.DeleteProfileImageResponse) response;
        if (r.isSuccess()) {
            ProfileService.updateGallery(this.profileService, r.successData.getGallery());
        }
        this.callback.onResult(r);
    }
}
