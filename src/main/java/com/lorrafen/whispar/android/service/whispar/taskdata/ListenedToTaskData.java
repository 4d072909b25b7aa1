package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * TaskData for {@link TaskDataType#LISTENED_TO_WHISPAR}.
 */
@Keep
public class ListenedToTaskData {
	/**
	 * Profile key of the whispar's author.
	 */
	private String profileKey;

	/**
	 * Key of the whispar which was listened to.
	 */
	private String whisparKey;

	/**
	 * Date when the whispar was marked as listened to.
	 */
	private Date date;

	/**
	 * Constructs a new {@link ListenedToTaskData}.
	 *
	 * @param profileKey Profile key of the whispar's author.
	 * @param whisparKey Key of the whispar which was listened to.
	 * @param date       Date when the whispar was marked as listened to.
	 */
	public ListenedToTaskData(String profileKey, String whisparKey, Date date) {
		// date is stored as given. Unlike the other task data, it does not default to now, so a
		// null argument stays null.
		this.profileKey = profileKey;
		this.whisparKey = whisparKey;
		this.date = date;
	}

	/**
	 * @see #whisparKey
	 */
	public String getWhisparKey() {
		return whisparKey;
	}

	/**
	 * @see #whisparKey
	 */
	public void setWhisparKey(String whisparKey) {
		this.whisparKey = whisparKey;
	}

	/**
	 * @see #date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @see #date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Key of the whispar's author's profile.
	 */
	public String getProfileKey() {
		return profileKey;
	}

	/**
	 * @see #profileKey
	 */
	public void setProfileKey(String profileKey) {
		this.profileKey = profileKey;
	}
}
