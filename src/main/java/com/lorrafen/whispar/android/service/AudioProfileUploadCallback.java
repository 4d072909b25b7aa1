/*
 * Applies a successful audio-profile upload to local state: the returned file key becomes the
 * profile's audio profile, the same context object goes back to setContext, and cached suggestions
 * are dropped. Unsuccessful responses change nothing, and no result is forwarded from here.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

final class AudioProfileUploadCallback extends ApiResponseCallback {
    final ProfileService profileService;

    AudioProfileUploadCallback(ProfileService profileService) {
        this.profileService = profileService;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.UploadAudioProfileResponse r = (ProfileService.UploadAudioProfileResponse) response;
        if (r.isSuccess()) {
            profileService.profileStore.context.getProfile().setAudioProfile(r.successData.getFileKey());
            profileService.profileStore.setContext(profileService.profileStore.context);
            profileService.suggestionsManager.clearSuggestions();
        }
    }
}
