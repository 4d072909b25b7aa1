/*
 * Declares five notification priority levels, with MAX first and MIN last in declaration order.
 */
package at.lorrafen.t4d.shared.user.dto.push;

public enum NotificationPriorityDto {
	
	MAX,

	HIGH,
	
	DEFAULT,
	
	LOW,
	
	MIN;
}
