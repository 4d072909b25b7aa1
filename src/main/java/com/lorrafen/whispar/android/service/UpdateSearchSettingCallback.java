/*
 * Applies a search-setting change once the server accepts it, using the setting the caller sent
 * rather than anything from the reply, and then forwards the response to the caller.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.SearchSettingDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;

public final class UpdateSearchSettingCallback extends ApiResponseCallback {
    final ProfileService profileService;
    final ResultCallback callback;
    final SearchSettingDto searchSetting;

    public UpdateSearchSettingCallback(ProfileService profileService, SearchSettingDto searchSettingDto,
                                       ResultCallback resultCallback) {
        this.profileService = profileService;
        this.searchSetting = searchSettingDto;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BaseApiResponse response) {
        ProfileService.UpdateSearchSettingResponse parsedResponse =
                (ProfileService.UpdateSearchSettingResponse) response;
        if (parsedResponse.isSuccess()) {
            // Writes into the profile of profileStore.storedContext, then clears suggestions so
            // that the next loadSuggestions call goes back to the server.
            this.profileService.profileStore.storedContext.getProfile().setSearchSetting(this.searchSetting);
            this.profileService.suggestionsManager.clearSuggestions();
        }
        this.callback.onResult(parsedResponse);
    }
}
