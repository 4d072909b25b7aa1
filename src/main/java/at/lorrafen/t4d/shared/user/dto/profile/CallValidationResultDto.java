/*
 * Call refusal reasons: the five denied reasons, plus an unavailable profile and a premium
 * requirement.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum CallValidationResultDto {

  FIRST_NAME_MISSING,
  AUDIO_PROFILE_MISSING,
  PROFILE_IMAGE_MISSING,
  BLOCKED_BY_PROFILE,
  BLOCKED_MYSELF,
  PROFILE_NOT_AVAILABLE,
  PREMIUM_REQUIRED

}
