/*
 * Adds the payload key under which an alert message is stored to the shared GCM keys.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

public interface GcmAlertMessageData extends GcmMessageData {

	public static final String KEY_ALERT_MESSAGE = "notification";
}
