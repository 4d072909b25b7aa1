/*
 * Push delivery channel, either Android GCM or iOS APNS.
 */
package at.lorrafen.t4d.shared.user.dto.device;

public enum PushTypeDto
{
    ANDROID_GCM,
    IOS_APNS
}
