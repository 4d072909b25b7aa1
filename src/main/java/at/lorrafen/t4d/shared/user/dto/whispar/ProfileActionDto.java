/*
 * Pairs a profile action type with an analytics label, as plain fields.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class ProfileActionDto {

	/**
	 * Takes one of the five ProfileActionTypeDto constants, or null if never set.
	 */
	private ProfileActionTypeDto type;
	private String analyticsLabel;

	public ProfileActionTypeDto getType() {
		return type;
	}

	public void setType(ProfileActionTypeDto type) {
		this.type = type;
	}

	public String getAnalyticsLabel() {
		return analyticsLabel;
	}

	public void setAnalyticsLabel(String analyticsLabel) {
		this.analyticsLabel = analyticsLabel;
	}

}
