/*
 * Points to an audio file by fileKey and carries an analytics label; both strings stay null until
 * set.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class WhisparAudioDto {

	private String fileKey;
	private String analyticsLabel;

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public String getAnalyticsLabel() {
		return analyticsLabel;
	}

	public void setAnalyticsLabel(String analyticsLabel) {
		this.analyticsLabel = analyticsLabel;
	}
}
