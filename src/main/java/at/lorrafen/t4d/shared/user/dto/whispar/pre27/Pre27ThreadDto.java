/*
 * Mutable holder for one conversation thread: contact profile, its Pre27WhisparDto messages and an
 * unread count, reached through plain accessors with no checks.
 */
package at.lorrafen.t4d.shared.user.dto.whispar.pre27;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import java.util.List;

public class Pre27ThreadDto {

    private ProfileResponseDto contact;

    private List<Pre27WhisparDto> whispars;
    /**
     * Boxed Long, so it stays null until set; nothing here keeps it in step with the whispars
     * list.
     */
    private Long unreadWhisparsCount;

    public ProfileResponseDto getContact() {
        return contact;
    }

    public void setContact(ProfileResponseDto contact) {
        this.contact = contact;
    }

    public List<Pre27WhisparDto> getWhispars() {
        return whispars;
    }

    public void setWhispars(List<Pre27WhisparDto> whispars) {
        this.whispars = whispars;
    }

    public Long getUnreadWhisparsCount() {
        return unreadWhisparsCount;
    }

    public void setUnreadWhisparsCount(Long unreadWhisparsCount) {
        this.unreadWhisparsCount = unreadWhisparsCount;
    }

}
