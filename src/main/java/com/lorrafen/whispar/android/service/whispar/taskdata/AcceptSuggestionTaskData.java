package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * TaskData for {@link TaskDataType#ACCEPT_SUGGESTION}.
 */
@Keep
public class AcceptSuggestionTaskData {
	/**
	 * Key of the profile whose suggestion was accepted.
	 */
	private String profileKey;

	/**
	 * Date when the suggestion was accepted.
	 */
	protected Date acceptedAt = new Date();

	/**
	 * Constructs a new {@link AcceptSuggestionTaskData}.
	 *
	 * @param profileKey Key of the profile whose suggestion was accepted.
	 */
	public AcceptSuggestionTaskData(String profileKey) {
		// acceptedAt is not a constructor parameter and has no setter; the field initializer
		// stamps it with the moment this object is constructed.
		this.profileKey = profileKey;
	}

	/**
	 * Key of the profile whose suggestion was accepted.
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

	/**
	 * @see #acceptedAt
	 */
	public Date getAcceptedAt() {
		return acceptedAt;
	}
}
