/*
 * An alert with a key, subject and body, whose destination is a ScreenDto object rather than a uri
 * string as in PromptDto; every field stays null until set.
 */
package at.lorrafen.t4d.shared.user.dto.push.alert;

public class AlertDto {

	private String key;
	private String subject;
	private String body;
	private ScreenDto destination;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public ScreenDto getDestination() {
		return destination;
	}

	public void setDestination(ScreenDto destination) {
		this.destination = destination;
	}
}
