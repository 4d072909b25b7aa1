/*
 * Bean holding an icon string and a text string; both start null and are set independently.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class WhisparNotificationDto {

	private String icon;
	private String text;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
