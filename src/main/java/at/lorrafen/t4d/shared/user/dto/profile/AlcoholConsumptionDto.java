/*
 * Three answers a profile can give about drinking alcohol.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum AlcoholConsumptionDto {

  YES,
  OCCASSIONALLY,
  NO

}
