/*
 * Handles the reply to a gallery-image update. A successful UpdateGalleryImageResponse carries the
 * full gallery, which ProfileService.updateGallery writes into the context. The response then goes
 * to the caller's ResultCallback whether or not it succeeded.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class UpdateProfileImageCallback extends ApiResponseCallback {
    final ProfileService profileService;
    final ResultCallback callback;

    public UpdateProfileImageCallback(ProfileService profileService, ResultCallback resultCallback) {
        this.profileService = profileService;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.UpdateGalleryImageResponse r = (ProfileService.UpdateGalleryImageResponse) response;
        if (r.isSuccess()) {
            ProfileService.updateGallery(this.profileService, r.successData.getGallery());
        }
        this.callback.onResult(r);
    }
}
