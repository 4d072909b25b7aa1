/*
 * A PageDto page of Pre27WhisparDto messages that adds a page-wide unread count and the key of the
 * last read message.
 */
package at.lorrafen.t4d.shared.user.dto.whispar.pre27;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

public class Pre27WhisparPageDto extends PageDto<Pre27WhisparDto> {

    private Long unreadWhisparsCount;
    /**
     * Plain String; nothing here checks that it matches a key on this page.
     */
    private String lastReadWhisparKey;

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
