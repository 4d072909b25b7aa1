/*
 * Runs a queued voicemail task by POSTing the recorded file to the target profile's voicemail
 * endpoint. The response callback maps the result to a completion type: success, a connection
 * error treated as temporary, or anything else treated as permanent. On a validation failure it
 * also records a block or triggers profile setup. The temporary file is deleted unless the result
 * is a temporary error, and the listener is always told the outcome.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.profile.VoicemailDeniedReasonDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.tasks.CompletionType;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskCompletionListener;
import com.lorrafen.whispar.android.service.tasks.TaskExecutor;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendVoicemailTaskData;

import java.io.File;

public final class VoicemailTaskExecutor implements TaskExecutor
{
	private final WhisparManager manager;

	@Override
	public final void execute(Task task, final TaskCompletionListener listener)
	{
		WhisparManager manager = this.manager;
		
		final String profileKey = ((SendVoicemailTaskData) task.data).getProfileKey();
		final File file = ((SendVoicemailTaskData) task.data).getFile();
		ApiCaller apiCaller = manager.apiCaller;
		
		ApiRequest requestBuilder;
		requestBuilder = new ApiRequest(
				ApiCaller.HttpMethod.POST,
				"/api/profile/" + profileKey + "/voicemail");
		
		requestBuilder.body = file;
		
		// The response is parsed into a VoicemailResponse, whose validation data carries the
		// denial reason used below.
		ListenableFuture future = apiCaller.sendAndParse(requestBuilder.bind(
				new WhisparManager.VoicemailResponse()));
		
		ApiResponseCallback callback = new ApiResponseCallback()
		{
			@Override
			public final void onSuccess(BaseApiResponse response)
			{
				WhisparManager.VoicemailResponse voicemailResponse =
						(WhisparManager.VoicemailResponse) response;
	
				WhisparManager.logger.debug("on response - type: {} - callback: {}",
						voicemailResponse.status, this);
	
				CompletionType completion;
				
				// The order matters: success is checked first, then connection errors, which
				// become TEMPORARY_ERROR so the task can be run again. Every other status counts
				// as permanent.
				if (voicemailResponse.isSuccess()) {
					completion = CompletionType.SUCCESSFUL;
				} else if (voicemailResponse.isConnectionError()) {
					completion = CompletionType.TEMPORARY_ERROR;
				} else {
					completion = CompletionType.PERMANENT_ERROR;
					WhisparManager.logger.warn("unexpected error response while executing " +
									"background request " + "{}",
							voicemailResponse);
	
					// Only validation failures carry a denial reason. Other permanent errors just
					// log and complete.
					if (voicemailResponse.isValidationFailed()) {
						VoicemailDeniedReasonDto reason = voicemailResponse
								.validationData.getVoicemailDeniedReason();
						if (reason != null) {
							// In any of this case,
							// sending the voicemail is not possible
							switch (reason) {
							case BLOCKED_MYSELF:
							case BLOCKED_BY_PROFILE:
								// BLOCKED_MYSELF passes true and stamps blockedAt.
								// BLOCKED_BY_PROFILE passes false and stamps wasBlockedAt.
								manager.setBlocked(profileKey, reason == VoicemailDeniedReasonDto.BLOCKED_MYSELF);
								break;
							case AUDIO_PROFILE_MISSING:
							case FIRST_NAME_MISSING:
							case PROFILE_IMAGE_MISSING:
								manager.profileSetupNavigator.loadContext();
								break;
							}
						}
					}
				}
	
				if (completion != CompletionType.TEMPORARY_ERROR) {
					// Delete the temporary file unless the upload will be retried
					
					file.delete();
				}
	
				listener.onComplete(completion, voicemailResponse);
			}
	
			@Override
			public final void onCancelled()
			{
				// A cancelled request reports a temporary error with no response. The file is not
				// deleted on this path.
				listener.onComplete(CompletionType.TEMPORARY_ERROR, null);
			}
		};
		Futures.addCallback(future, callback);
	}

	public VoicemailTaskExecutor(WhisparManager manager) {
		this.manager = manager;
	}
}
