/*
 * Runs a profile-picture upload task. The task data is turned into query parameters and the image
 * file becomes the POST body. The parsed UploadProfileImageResponse goes to two listeners on one
 * future: one updates the gallery and suggestions, and the other reports to the task's completion
 * listener.
 */
package com.lorrafen.whispar.android.service;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskCompletionListener;
import com.lorrafen.whispar.android.service.tasks.TaskExecutor;
import com.lorrafen.whispar.android.service.tasks.TaskResponseHandler;
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadProfilePictureTaskData;

import java.util.HashMap;
import java.util.Map;

public final class ProfilePictureUploadHandler implements TaskExecutor {
    private final ProfileService profileService;

    public ProfilePictureUploadHandler(ProfileService profileService) {
        this.profileService = profileService;
    }

    @Override
    public final void execute(Task task, final TaskCompletionListener completionListener) {
        // task.data must be an UploadProfilePictureTaskData, or the cast throws before anything is
        // sent.
        UploadProfilePictureTaskData data = (UploadProfilePictureTaskData) task.data;

        Map<String, Object> queryParams = new HashMap<>();
        // setasmain and filename are sent on every upload; the keys below are added only in some
        // cases.
        queryParams.put("setasmain", data.isSetAsMain());
        queryParams.put("filename", data.getFileName());
        // Only the top edge is checked; when it is non-null, all four edge values are sent under
        // c.t, c.r, c.b and c.l.
        if (data.getCropRectTop() != null) {
            queryParams.put("c.t", data.getCropRectTop());
            queryParams.put("c.r", data.getCropRectRight());
            queryParams.put("c.b", data.getCropRectBottom());
            queryParams.put("c.l", data.getCropRectLeft());
        }
        // A zero rotation is left out. For example, a 90-degree turn adds r=90, while 0 adds no r
        // key at all.
        if (data.getRotateDegrees() != 0) {
            queryParams.put("r", data.getRotateDegrees());
        }

        ApiCaller apiCaller = profileService.apiCaller;
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/profile/image");
        request.queryParams = queryParams;
        request.body = data.getImageFile();
        ListenableFuture future = apiCaller.sendAndParse(
                request.bind(new ProfileService.UploadProfileImageResponse()));

        Futures.addCallback(future, new ProfileImageUploadCallback(profileService));
        Futures.addCallback(future, new TaskResponseHandler(completionListener));
    }
}
