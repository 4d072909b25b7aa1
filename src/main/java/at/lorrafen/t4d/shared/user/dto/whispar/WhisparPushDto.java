/*
 * Carries one whispar for a push. It comes with the other side's profile, an analytics label,
 * notification text, a silent flag and message counts.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public class WhisparPushDto {

	private ProfileResponseDto otherProfile;
	private WhisparDto whispar;
	private String analyticsLabel;
	private String notificationText;
	
	/**
	 * A boxed Boolean that starts at false. setSilent(null) stores null, so unboxing the result of
	 * getSilent() would then throw NullPointerException.
	 */
	private Boolean silent = false;

	/**
	 * Kept separate from the deprecated unread count below. Both counts are boxed and may be null.
	 */
	private Long totalIncomingWhisparCount;
	
	/**
	 * GcmMessageData likewise marks its total unread count key as deprecated.
	 */
	@Deprecated
	private Long totalUnreadWhisparCount;

	public ProfileResponseDto getOtherProfile() {
		return otherProfile;
	}

	public void setOtherProfile(ProfileResponseDto otherProfile) {
		this.otherProfile = otherProfile;
	}

	public WhisparDto getWhispar() {
		return whispar;
	}

	public void setWhispar(WhisparDto whispar) {
		this.whispar = whispar;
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

	@Deprecated
	public Long getTotalUnreadWhisparCount() {
		return totalUnreadWhisparCount;
	}

	@Deprecated
	public void setTotalUnreadWhisparCount(Long totalUnreadWhisparCount) {
		this.totalUnreadWhisparCount = totalUnreadWhisparCount;
	}

    public Long getTotalIncomingWhisparCount() {
        return totalIncomingWhisparCount;
    }

    public void setTotalIncomingWhisparCount(Long totalIncomingWhisparCount) {
        this.totalIncomingWhisparCount = totalIncomingWhisparCount;
    }

	public Boolean getSilent() {
		return silent;
	}

	public void setSilent(Boolean silent) {
		this.silent = silent;
	}

}
