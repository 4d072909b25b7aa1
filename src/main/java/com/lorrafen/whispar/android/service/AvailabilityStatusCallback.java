/*
 * Applies an availability status response to local profiles by position. Each boolean in the
 * response data matches the profileIds entry at the same index. The entry at the last index of
 * profileIds updates the current user's profile in the session context, and each earlier entry
 * updates the cached profile with that id. An unsuccessful response changes nothing.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilityStatusResponseDto;

import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

import java.util.ArrayList;

final class AvailabilityStatusCallback extends ApiResponseCallback {
    final AvailabilityService availabilityService;

    final ArrayList profileIds;

    AvailabilityStatusCallback(AvailabilityService availabilityService, ArrayList profileIds) {
        this.availabilityService = availabilityService;
        this.profileIds = profileIds;
    }

    @Override
    public final void onSuccess(BaseApiResponse baseResponse) {
        final AvailabilityService.AvailabilityStatusResponse availabilityStatusResponse = (AvailabilityService.AvailabilityStatusResponse) baseResponse;

        if (availabilityStatusResponse.isSuccess()) {
            final AvailabilityStatusResponseDto resProfileIds = availabilityStatusResponse.successData;

            int i = 0;
            // The last entry holds the own profile's availability
            int ownProfileIndex = profileIds.size() - 1;
            for (Boolean a : resProfileIds.getData()) {
                // Unboxing throws NullPointerException if the response holds a null entry.
                boolean available = a;

                if (i == ownProfileIndex) {
                    availabilityService.session.context.getProfile().setAvailable(available);
                } else {
                    // If the response has more entries than profileIds, get throws
                    // IndexOutOfBoundsException.
                    final String profileId = (String) profileIds.get(i);

                    final ProfileResponseDto profile = availabilityService.profileCache.getProfile(profileId);

                    // Uncached profiles are skipped, and an unchanged value posts no ProfileDiff.
                    // Example: profileIds [p1, p2, me] with data [true, false, true] updates p1
                    // and p2 if cached and different, and marks the own profile available.
                    if (profile != null && profile.isAvailable() != available) {
                        profile.setAvailable(available);
                        availabilityService.eventBus.post(new ProfileDiff(profile, ProfileDiff.ProfileField.AVAILABILITY));
                    }
                }

                i++;
            }
        }
    }
}
