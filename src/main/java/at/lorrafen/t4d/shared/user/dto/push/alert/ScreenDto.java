/*
 * Names seven client screens, each identified only by its constant name.
 */
package at.lorrafen.t4d.shared.user.dto.push.alert;

public enum ScreenDto {
	
	SUGGESTIONS, MY_PROFILE, WHISPAR_CONTACTS,  LOGIN, FAVORITES, RECORD_AUDIO_PROFILE, RECORD_AUDIO_PROFILE_LEARN_ANIMATION
}
