/*
 * Pairs one suggested profile with when it was suggested, its SuggestionStateDto and when that
 * state last changed. The two dates and the state are separate fields that the setters do not tie
 * together.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import java.util.Date;

public class SuggestionDto {
    private ProfileResponseDto profile;
    private Date suggestedAt;
    private SuggestionStateDto state;
    private Date stateChangedAt;

    public ProfileResponseDto getProfile() {
        return profile;
    }

    public void setProfile(ProfileResponseDto profile) {
        this.profile = profile;
    }

    public Date getSuggestedAt() {
        return suggestedAt;
    }

    public void setSuggestedAt(Date suggestedAt) {
        this.suggestedAt = suggestedAt;
    }

    public SuggestionStateDto getState() {
        return state;
    }

    public void setState(SuggestionStateDto state) {
        this.state = state;
    }

    public Date getStateChangedAt() {
        return stateChangedAt;
    }

    public void setStateChangedAt(Date stateChangedAt) {
        this.stateChangedAt = stateChangedAt;
    }
    
}
