/*
 * Runs an audio-profile upload task. The task's audio file is posted as the request body and the
 * reply is parsed into an UploadAudioProfileResponse. Two listeners are attached to the same
 * future: one updates the profile state and the other reports the outcome to the task's completion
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
import com.lorrafen.whispar.android.service.whispar.taskdata.UploadAudioProfileTaskData;

public final class AudioProfileUploadHandler implements TaskExecutor {
    private final ProfileService profileService;

    public AudioProfileUploadHandler(ProfileService profileService) {
        this.profileService = profileService;
    }

    @Override
    public final void execute(Task task, TaskCompletionListener completionListener) {
        ApiCaller apiCaller = profileService.apiCaller;
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/profile/audio/profile");
        // task.data must be an UploadAudioProfileTaskData; otherwise the cast throws
        // ClassCastException before any request is sent.
        request.body = ((UploadAudioProfileTaskData) task.data).getAudioFile();

        ListenableFuture future = apiCaller.sendAndParse(
                request.bind(new ProfileService.UploadAudioProfileResponse()));
        Futures.addCallback(future, new AudioProfileUploadCallback(profileService));
        Futures.addCallback(future, new TaskResponseHandler(completionListener));
    }
}
