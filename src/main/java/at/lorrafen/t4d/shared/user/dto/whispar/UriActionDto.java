/*
 * Describes an action that opens a URI, with category, action, label and value fields for
 * analytics.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class UriActionDto {

	/**
	 * Null until set, and no format check is done here.
	 */
	private String uri;
	private String analyticsCategory;
	private String analyticsAction;
	private String analyticsLabel;
	/**
	 * Boxed, so it may be null, unlike a primitive long, which would default to zero.
	 */
	private Long analyticsValue;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getAnalyticsCategory() {
		return analyticsCategory;
	}

	public void setAnalyticsCategory(String analyticsCategory) {
		this.analyticsCategory = analyticsCategory;
	}

	public String getAnalyticsAction() {
		return analyticsAction;
	}

	public void setAnalyticsAction(String analyticsAction) {
		this.analyticsAction = analyticsAction;
	}

	public String getAnalyticsLabel() {
		return analyticsLabel;
	}

	public void setAnalyticsLabel(String analyticsLabel) {
		this.analyticsLabel = analyticsLabel;
	}

	public Long getAnalyticsValue() {
		return analyticsValue;
	}

	public void setAnalyticsValue(Long analyticsValue) {
		this.analyticsValue = analyticsValue;
	}

}
