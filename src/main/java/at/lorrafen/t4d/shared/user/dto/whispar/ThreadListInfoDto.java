/*
 * Holds an icon and teaser text. WhisparDto keeps one of these as its contact list info.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class ThreadListInfoDto {

	private String icon;
	private String teaserText;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTeaserText() {
		return teaserText;
	}

	public void setTeaserText(String teaserText) {
		this.teaserText = teaserText;
	}

}
