/*
 * Bean holding an icon string, an audio string and a recipientListenedTo Date, all null until set.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import java.util.Date;

public class WhisparSoundDto {

	private String icon;
	private String audio;
	private Date recipientListenedTo;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public Date getRecipientListenedTo() {
		return recipientListenedTo;
	}

	/**
	 * Stores the caller's Date object itself, so mutating that object later also changes this
	 * field.
	 */
	public void setRecipientListenedTo(Date recipientListenedTo) {
		this.recipientListenedTo = recipientListenedTo;
	}
}
