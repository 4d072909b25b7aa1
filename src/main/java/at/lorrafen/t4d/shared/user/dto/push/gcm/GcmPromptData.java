/*
 * Adds the single payload key under which a prompt is sent.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

public interface GcmPromptData extends GcmMessageData {

	public static final String KEY_PROMPT = "prompt";
}
