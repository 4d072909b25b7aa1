/*
 * Two gender values, used for a profile's own gender and the genders it searches.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum GenderDto {

  MALE,
  FEMALE

}
