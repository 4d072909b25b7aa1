/*
 * Flags a profile can carry, held as an array on the current profile.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum ProfileFlagDto {

  UNBLOCKABLE,
  CONTACTABLE_WITH_INCOMPLETE_PROFILE

}
