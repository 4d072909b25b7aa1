/*
 * Adds the payload keys for a call invitation. KEY_DIRECT_CALL_KEY has the same value as in the
 * answer interface.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

public interface GcmCallInvitationData extends GcmMessageData {
	
	public static final String KEY_DIRECT_CALL_KEY = "directCallKey";
	public static final String KEY_DIRECT_CALL = "directCall";
}
