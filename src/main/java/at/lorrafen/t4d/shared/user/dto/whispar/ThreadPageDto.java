/*
 * A page of ThreadDto items from the generic PageDto, plus a deprecated page-wide unread count.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

public class ThreadPageDto extends PageDto<ThreadDto> {

	/**
	 * Each ThreadDto also carries its own unreadWhisparsCount for its thread.
	 */
	@Deprecated
	private Long unreadWhisparsCount;

	@Deprecated
	public Long getUnreadWhisparsCount() {
		return unreadWhisparsCount;
	}

	@Deprecated
	public void setUnreadWhisparsCount(Long unreadWhisparsCount) {
		this.unreadWhisparsCount = unreadWhisparsCount;
	}

}
