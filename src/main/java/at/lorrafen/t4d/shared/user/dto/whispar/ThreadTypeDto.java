/*
 * Names the three kinds of thread a ThreadDto can have.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public enum ThreadTypeDto {
	
	TICKET, CONVERSATION, BILLBOARD;
}
