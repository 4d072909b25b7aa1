/*
 * A PageDto page of Pre27ThreadDto entries that adds one page-wide unread count, stored on its own
 * and never derived here from the threads' counts.
 */
package at.lorrafen.t4d.shared.user.dto.whispar.pre27;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

public class Pre27ThreadPageDto extends PageDto<Pre27ThreadDto> {

    private Long unreadWhisparsCount;

    public Long getUnreadWhisparsCount() {
        return unreadWhisparsCount;
    }

    public void setUnreadWhisparsCount(Long unreadWhisparsCount) {
        this.unreadWhisparsCount = unreadWhisparsCount;
    }

}
