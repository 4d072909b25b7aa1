package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.io.File;

/**
 * TaskData for {@link TaskDataType#UPLOAD_AUDIO_PROFILE}.
 */
@Keep
public class UploadAudioProfileTaskData {
	/**
	 * File which contains the recorded audio profile.
	 */
	private File audioFile;

	public UploadAudioProfileTaskData() {
	}

	/**
	 * Constructs a new {@link UploadAudioProfileTaskData}.
	 *
	 * @param audioFile File which contains the recorded audio profile.
	 */
	public UploadAudioProfileTaskData(File audioFile) {
		this.audioFile = audioFile;
	}

	public File getAudioFile() {
		return audioFile;
	}

	public void setAudioFile(File audioFile) {
		this.audioFile = audioFile;
	}
}
