/*
 * Applies a successful availability setting update to the stored session context, then passes the
 * response on. On success it copies the server's available flag and the requested settings into
 * the stored profile, and calls setContext with that same stored context. The caller's
 * ResultCallback receives the response whether or not the update succeeded.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

import java.util.List;

public final class AvailabilityUpdateCallback extends ApiResponseCallback {
    final AvailabilityService availabilityService;

    final List settings;

    final ResultCallback callback;

    public AvailabilityUpdateCallback(AvailabilityService availabilityService, List settings, ResultCallback callback) {
        this.availabilityService = availabilityService;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BaseApiResponse baseResponse) {
        final AvailabilityService.AvailabilitySettingUpdateResponse availabilitySettingUpdateResponse = (AvailabilityService.AvailabilitySettingUpdateResponse) baseResponse;

        if (availabilitySettingUpdateResponse.isSuccess()) {
            final CurrentProfileResponseDto profile = availabilityService.session.storedContext.getProfile();
            profile.setAvailable(availabilitySettingUpdateResponse.successData.isAvailable());
            profile.setAvailabilitySettings(settings);

            // The profile was edited in place, and the same storedContext object is then handed to
            // setContext.
            availabilityService.session.setContext(availabilityService.session.storedContext);
        }

        callback.onResult(availabilitySettingUpdateResponse);
    }
}
