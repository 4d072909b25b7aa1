/*
 * Fills a ProfileFetchResult from a raw profile response and, when that result reports success,
 * merges the profile into ProfileService2's cache. Unsuccessful results are dropped without
 * notice.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;

public final class ProfileLoadCallback extends ApiResponseCallback {

    final ProfileService2 profileService;

    public ProfileLoadCallback(ProfileService2 profileService) {
        this.profileService = profileService;
    }

    @Override
    public final void onSuccess(BaseApiResponse _data) {
        // Only RawApiResponse input is valid here; any other BaseApiResponse fails this cast.
        RawApiResponse raw = (RawApiResponse) _data;
        ProfileService2.ProfileFetchResult data = new ProfileService2.ProfileFetchResult();
        data = raw.fillResponse(data);
        if (data.isSuccess()) {
            this.profileService.profileCache.putProfile(data.successData);

        }
    }
}
