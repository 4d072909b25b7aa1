/*
 * Five body type choices a profile can state.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum BodyTypeDto {

  REGULAR,
  SLIM,
  MUSCULAR,
  SPORTY,
  CHUBBY

}
