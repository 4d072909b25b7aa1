/*
 * Names the two contexts a whispar can carry.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public enum WhisparContextDto {
	
	SUGGESTION_QUESTION, BLOCK
}
