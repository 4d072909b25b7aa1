package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.io.File;

/**
 * TaskData for {@link TaskDataType#SEND_VOICE_MAIL}.
 */
@Keep
public class SendVoicemailTaskData extends SendWhisparTaskData {
	/**
	 * File which contains the recorded audio.
	 */
	private File file;

	public SendVoicemailTaskData() {
	}

	/**
	 * Constructs a new {@link SendVoicemailTaskData}.
	 *
	 * @param profileKey Key of the profile to which the voicemail is sent.
	 * @param file       File which contains the recorded audio.
	 */
	public SendVoicemailTaskData(String profileKey, File file) {
		super(profileKey);
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
