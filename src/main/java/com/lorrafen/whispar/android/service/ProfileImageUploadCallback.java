/*
 * Applies a successful profile-image upload: cached suggestions are cleared, the returned gallery
 * replaces the one in the context through ProfileService.updateGallery, and a LevelHolder with
 * Level.ONE is posted on the event bus. Failed responses are ignored here.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.model.LevelHolder;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

final class ProfileImageUploadCallback extends ApiResponseCallback {
    final ProfileService profileService;

    ProfileImageUploadCallback(ProfileService profileService) {
        this.profileService = profileService;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.UploadProfileImageResponse r = (ProfileService.UploadProfileImageResponse) response;
        if (r.isSuccess()) {
            profileService.suggestionsManager.clearSuggestions();
            ProfileService.updateGallery(profileService, r.successData.getGallery());
            profileService.eventBus.post(new LevelHolder(LevelHolder.Level.ONE));
        }
    }
}
