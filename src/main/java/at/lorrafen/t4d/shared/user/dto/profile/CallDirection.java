/*
 * Whether a call came in or went out.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum CallDirection {
  INCOMING, OUTGOING
}
