/*
 * Maps each kind of task data to the class that carries it, so code can go from a constant to its
 * class with getTaskDataClass or from a class back to a constant with fromClass.
 */
package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import com.lorrafen.whispar.android.exception.AppRuntimeException;

/**
 * Types of task data objects and their classes.
 */
@Keep
public enum TaskDataType {
	LISTENED_TO_WHISPAR(ListenedToTaskData.class),
	SEND_ASSET(SendAssetTaskData.class),
	SEND_SUGGESTION_QUESTION(SendSuggestionQuestionTaskData.class),
	SEND_VOICE_MAIL(SendVoicemailTaskData.class),
	SEND_WHISPAR(SendWhisparTaskData.class),
	UPLOAD_AUDIO_PROFILE(UploadAudioProfileTaskData.class),
	UPLOAD_PROFILE_PICTURE(UploadProfilePictureTaskData.class),
	UNLOCK_ASSET(UnlockAssetTaskData.class),
	ACCEPT_SUGGESTION(AcceptSuggestionTaskData.class);

	TaskDataType(Class<?> taskDataClass) {
		this.taskDataClass = taskDataClass;
	}

	private Class<?> taskDataClass;

	public final Class<?> getTaskDataClass() {
		return taskDataClass;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose class is clazz or a
	 * subtype of it, so order decides ties: SendAssetTaskData.class yields SEND_ASSET, while
	 * SendSuggestionQuestionTaskData.class skips SEND_ASSET and yields SEND_SUGGESTION_QUESTION.
	 */
	public static TaskDataType fromClass(Class<?> clazz) {
		for (TaskDataType e : values()) {
			if (clazz.isAssignableFrom(e.getTaskDataClass())) {
				return e;
			}
		}

		throw new AppRuntimeException("TaskDataType not supported.{}");
	}
}
