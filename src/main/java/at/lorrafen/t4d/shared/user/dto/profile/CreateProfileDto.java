/*
 * Mutable request body for creating a profile. Every field is annotated Required, the birth date
 * also carries Birthdate, and the first name carries DefaultLength. Gender and searched genders
 * use the same two-value enum, and the place is sent only as a key.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;
import at.lorrafen.t4d.shared.user.validators.Birthdate;
import at.lorrafen.t4d.shared.user.validators.DefaultLength;
import at.lorrafen.t4d.shared.user.validators.Required;

import java.util.List;

public class CreateProfileDto {

  @Required
  private UILanguageDto language;

  @Required
  @Birthdate
  private String birthDate;

  @DefaultLength
  @Required
  private String firstName;

  @Required
  private GenderDto gender;

  @Required
  private List<GenderDto> searchForGender;

  @Required
  private String phoneVerificationKey;

  /**
   * A key referring to a place, not a full place object, just as
   * CurrentProfileResponseDto.asUpdateProfileDto sends a place only by its key.
   */
  @Required
  private String placeKey;

  public GenderDto getGender() {
    return gender;
  }

  public void setGender(GenderDto gender) {
    this.gender = gender;
  }

  public List<GenderDto> getSearchForGender() {
    return searchForGender;
  }

  public void setSearchForGender(List<GenderDto> searchForGender) {
    // Stores the given list reference as is, so later changes to that list show through this
    // object.
    this.searchForGender = searchForGender;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public UILanguageDto getLanguage() {
    return language;
  }

  public void setLanguage(UILanguageDto language) {
    this.language = language;
  }

  public String getPhoneVerificationKey() {
    return phoneVerificationKey;
  }

  public void setPhoneVerificationKey(String phoneVerificationKey) {
    this.phoneVerificationKey = phoneVerificationKey;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public String getPlaceKey() {
    return placeKey;
  }

  public void setPlaceKey(String placeKey) {
    this.placeKey = placeKey;
  }

}
