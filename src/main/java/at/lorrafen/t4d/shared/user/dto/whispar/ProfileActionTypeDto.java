/*
 * Names the five actions a ProfileActionDto can carry.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public enum ProfileActionTypeDto {
	
	SEND_KISS, SEND_VOICEMAIL, CALL, REMOVE_FROM_WHISPARS, BLOCK
}
