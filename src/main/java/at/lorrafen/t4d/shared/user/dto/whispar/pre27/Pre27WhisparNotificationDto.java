/*
 * Extends the message holder with what a notification carries in addition: the other party's
 * profile, its own analytics label and a notification text, all plain mutable fields.
 */
package at.lorrafen.t4d.shared.user.dto.whispar.pre27;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public class Pre27WhisparNotificationDto extends Pre27WhisparDto {

    private ProfileResponseDto otherProfile;
    /**
     * Separate from the inherited audioFileAnalyticsLabel; setting one leaves the other unchanged.
     */
    private String analyticsLabel;
    private String notificationText;

    public ProfileResponseDto getOtherProfile() {
        return otherProfile;
    }

    public void setOtherProfile(ProfileResponseDto otherProfile) {
        this.otherProfile = otherProfile;
    }

    public String getAnalyticsLabel() {
        return analyticsLabel;
    }

    public void setAnalyticsLabel(String analyticsLabel) {
        this.analyticsLabel = analyticsLabel;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

}
