/*
 * Describes one thread: its type, the contact's profile, its whispars and an unread count, all as
 * plain fields.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import java.util.List;

public class ThreadDto {

	private ThreadTypeDto type;
	private ProfileResponseDto contact;
	/**
	 * Null until set, because no empty list is created by default.
	 */
	private List<WhisparDto> whispars;
	/**
	 * Boxed Long, so null means no count was set, which is distinct from zero.
	 */
	private Long unreadWhisparsCount;

	public ThreadTypeDto getType() {
		return type;
	}

	public void setType(ThreadTypeDto type) {
		this.type = type;
	}

	public ProfileResponseDto getContact() {
		return contact;
	}

	public void setContact(ProfileResponseDto contact) {
		this.contact = contact;
	}

	public List<WhisparDto> getWhispars() {
		return whispars;
	}

	public void setWhispars(List<WhisparDto> whispars) {
		this.whispars = whispars;
	}

	public Long getUnreadWhisparsCount() {
		return unreadWhisparsCount;
	}

	public void setUnreadWhisparsCount(Long unreadWhisparsCount) {
		this.unreadWhisparsCount = unreadWhisparsCount;
	}

}
