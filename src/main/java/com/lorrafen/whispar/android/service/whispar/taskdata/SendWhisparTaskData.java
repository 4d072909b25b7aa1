package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * TaskData for {@link TaskDataType#SEND_WHISPAR}.
 */
@Keep
public abstract class SendWhisparTaskData {
	/**
	 * Both constructors leave createdAt at construction time; only setCreatedAt changes it.
	 */
	protected String profileKey;

	/**
	 * Date when the whispar was created.
	 */
	protected Date createdAt = new Date();

	public SendWhisparTaskData() {
	}

	/**
	 * Constructs a new {@link SendWhisparTaskData}.
	 *
	 * @param profileKey Key of the profile to which the whispar is sent.
	 */
	public SendWhisparTaskData(String profileKey) {
		this.profileKey = profileKey;
	}

	public String getProfileKey() {
		return profileKey;
	}

	public void setProfileKey(String profileKey) {
		this.profileKey = profileKey;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
}
