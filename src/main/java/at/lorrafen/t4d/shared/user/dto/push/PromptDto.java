/*
 * A push prompt with title, body, target uri, image, tag, priority and analytics label, each a
 * plain field with getter and setter and no checks.
 */
package at.lorrafen.t4d.shared.user.dto.push;

public class PromptDto {

	private String title;
	private String body;
	private String uri;
	private String image;
	private String tag;
	/**
	 * An enum reference that stays null until set, so code reading the priority has to handle
	 * null.
	 */
	private NotificationPriorityDto priority;
	private String analyticsLabel;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public NotificationPriorityDto getPriority() {
		return priority;
	}

	public void setPriority(NotificationPriorityDto priority) {
		this.priority = priority;
	}

	public String getAnalyticsLabel() {
		return analyticsLabel;
	}

	public void setAnalyticsLabel(String analyticsLabel) {
		this.analyticsLabel = analyticsLabel;
	}
}
