/*
 * Holds the profile-related dependencies shared by the callbacks and task handlers in this
 * package, and keeps the app context current from server replies. loadContext fetches the whole
 * context, onResponse handles raw replies routed by handler id, and updateGallery is the shared
 * step for writing a new gallery into the context. Each nested response class binds an endpoint's
 * reply to its success DTO type. Callbacks can therefore cast a parsed BaseApiResponse back to the
 * specific class that was requested.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.base.ValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.DeleteProfileImageResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.UpdateSearchSettingResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.UploadAudioProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.UploadProfileImageResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.UpdateProfileImageResponseDto;

import com.squareup.otto.Bus;
import com.google.common.util.concurrent.Futures;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.ApiResponseListener;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.api.RawApiResponse;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

public final class ProfileService implements ApiResponseListener {
    /**
     * Owns the context object. Callbacks change profileStore.context in place and then hand it
     * back to setContext.
     */
    public AppContextManager profileStore;
    /**
     * Package-private so that CreateProfileCallback can call applyLogin after a profile is
     * created.
     */
    AuthController sessionManager;
    public SuggestionsManager suggestionsManager;
    public ApiCaller apiCaller;
    public TaskManager taskRunner;
    /**
     * Package-private so that ProfileImageUploadCallback can post LevelHolder events on it.
     */
    Bus eventBus;

    /**
     * Handler id matched in onResponse; replies that arrive under it are parsed as a
     * SearchRadiusContextResponse.
     */
    private static final String HANDLER_LOAD_SEARCH_RADIUS = "MyProfileExpandSearchRadius";

    public static final class VoidResponse extends ApiResponse<Void, Void> {
    }

    public static final class ContextResponse extends ApiResponse<ContextDto, Void> {
    }

    public static final class CreateProfileResponse extends ApiResponse<CreateProfileResponseDto, ValidationErrorDto> {
    }

    public static final class UpdateSearchSettingResponse extends ApiResponse<UpdateSearchSettingResponseDto, Void> {
    }

    public static final class CurrentProfileResponse extends ApiResponse<CurrentProfileResponseDto, Void> {
    }

    public static final class UploadAudioProfileResponse extends ApiResponse<UploadAudioProfileResponseDto, Void> {
    }

    public static final class UploadProfileImageResponse extends ApiResponse<UploadProfileImageResponseDto, Void> {
    }

    public static final class DeleteProfileImageResponse extends ApiResponse<DeleteProfileImageResponseDto, Void> {
    }

    public static final class UpdateGalleryImageResponse extends ApiResponse<UpdateProfileImageResponseDto, Void> {
    }

    public static final class SearchRadiusContextResponse extends ApiResponse<ContextDto, Void> {
    }

    public final void loadContext() {
        ApiRequest request = new ApiRequest();
        request.method = ApiCaller.HttpMethod.GET;
        request.path = "/api/context";
        // Sends GET /api/context. A successful ContextResponse replaces the stored context as a
        // whole, while a failure leaves it untouched.
        Futures.addCallback(apiCaller.sendAndParse(request.bind(new ContextResponse())),
                new ApiResponseCallback() {
                    @Override
                    public final void onSuccess(BaseApiResponse response) {
                        ContextResponse parsedResponse = (ContextResponse) response;
                        if (parsedResponse.isSuccess()) {
                            ContextDto context = parsedResponse.successData;
                            profileStore.setContext(context);
                        }
                    }
                });
    }

    @Override
    public final void onResponse(String handlerId, RawApiResponse resp) {
        // Unsuccessful raw responses are dropped, and any handler id other than
        // HANDLER_LOAD_SEARCH_RADIUS falls through the switch with no effect.
        if (resp.isSuccess()) {
            switch (handlerId) {
                case HANDLER_LOAD_SEARCH_RADIUS: {
                    SearchRadiusContextResponse response =
                            (SearchRadiusContextResponse) resp.fillResponse(new SearchRadiusContextResponse());
                    // The parsed ContextDto replaces the whole stored context, just as loadContext
                    // does.
                    profileStore.setContext(response.successData);
                    break;
                }
            }
        }
    }

    // Stores the new gallery in the current context and publishes the changed context.
    static void updateGallery(ProfileService profileService, FullGalleryDto gallery) {
        // profileStore.context and its profile must be non-null. The gallery is set on the
        // existing object before setContext receives that same object.
        profileService.profileStore.context.getProfile().setFullGallery(gallery);
        profileService.profileStore.setContext(profileService.profileStore.context);
    }
}
