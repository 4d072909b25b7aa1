/*
 * Bean holding one text string, with plain getter and setter.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class WhisparMessageDto {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
