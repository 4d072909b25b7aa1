/*
 * Adds the payload keys for a call invitation answer: the direct call key and the answer type.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

public interface GcmCallInvitationAnswerData extends GcmMessageData {

	public static final String KEY_DIRECT_CALL_KEY = "directCallKey";
	public static final String KEY_ANSWER_TYPE = "answerType";
}
