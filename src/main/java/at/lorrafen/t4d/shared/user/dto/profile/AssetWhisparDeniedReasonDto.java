/*
 * Refusal reasons: missing profile parts, or blocking in either direction.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum AssetWhisparDeniedReasonDto {

  FIRST_NAME_MISSING,
  AUDIO_PROFILE_MISSING,
  PROFILE_IMAGE_MISSING,
  BLOCKED_BY_PROFILE,
  BLOCKED_MYSELF

}
