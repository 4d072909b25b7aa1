/*
 * Tells whether a whispar was incoming or outgoing.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public enum WhisparDirectionDto {
	INCOMING, OUTGOING;
}
