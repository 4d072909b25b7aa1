/*
 * Applies a fetched current profile. On success the returned profile replaces the one in the
 * shared context object, and that object is handed back to setContext, the same step updateGallery
 * uses. The parsed response reaches the caller whether or not it succeeded.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class CurrentProfileCallback extends ApiResponseCallback {
    final ProfileService profileService;
    final ResultCallback callback;

    public CurrentProfileCallback(ProfileService profileService, ResultCallback resultCallback) {
        this.profileService = profileService;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.CurrentProfileResponse parsedResponse = (ProfileService.CurrentProfileResponse) response;
        if (parsedResponse.isSuccess()) {
            this.profileService.profileStore.context.setProfile(parsedResponse.successData);
            this.profileService.profileStore.setContext(this.profileService.profileStore.context);
        }
        this.callback.onResult(parsedResponse);
    }
}
