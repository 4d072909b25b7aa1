/*
 * A page of WhisparDto items from PageDto, plus the key of the last read whispar and an unread
 * count.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

public class WhisparPageDto extends PageDto<WhisparDto> {

	/**
	 * Null until set.
	 */
	private String lastReadWhisparKey;
	/**
	 * Boxed, so null can mean no count was set.
	 */
	private Long unreadWhisparsCount;

	public String getLastReadWhisparKey() {
		return lastReadWhisparKey;
	}

	public void setLastReadWhisparKey(String lastReadWhisparKey) {
		this.lastReadWhisparKey = lastReadWhisparKey;
	}

	public Long getUnreadWhisparsCount() {
		return unreadWhisparsCount;
	}

	public void setUnreadWhisparsCount(Long unreadWhisparsCount) {
		this.unreadWhisparsCount = unreadWhisparsCount;
	}
	
	

}
