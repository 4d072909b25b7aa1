/*
 * Maps each push message type to a short id string that is fixed at construction and read through
 * getId.
 */
package at.lorrafen.t4d.shared.user.dto.push.apn;

public enum ApnMessageType {
	
	CALL_INVITATION("ci"),
	CALL_INVITATION_ANSWER("cia"),
	NEW_WHISPAR("nw"),
	MISSED_CALL("mc"),
	NEW_VOICEMAIL("v"),
	NEW_KISSES("k"),
	NEW_SUGGESTIONS("s"),
	ALERT_MESSAGE("n"),
	PROMPT("p"),
	REFRESH_CACHE("rc"),
	PROFILE_COMPLETED_REVIEWED("pc");
	
	/**
	 * Holds short codes such as "ci" or "rc". Unlike GcmMessageType, this enum has no lookup from
	 * id back to type.
	 */
	private String id;
	
	private ApnMessageType(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}
}
