/*
 * Presents the current user's profile as one flat object. Each getter and setter forwards
 * unchanged to one of four internal beans, split into private or public and read-only or
 * read-write. The class implements the private read-only, private read-write and public profile
 * interfaces, yet holds no property values itself, only the four bean references. The beans are
 * created when each field is initialised, so no delegated call meets a null bean.
 * asUpdateProfileDto copies the editable subset out into an update request.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadOnlyProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadOnlyProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadWriteProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadWriteProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadOnlyProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadOnlyProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileDataBean;

import java.util.List;

public class CurrentProfileResponseDto implements PrivateReadOnlyProfileData, PrivateReadWriteProfileData, PublicProfileData {

  /**
   * Owns the private read-only group: terms version, the three review states, availability
   * settings, credits, phone and search setting. Declared by interface type and never reassigned
   * in this class.
   */
  private PrivateReadOnlyProfileData privateReadOnlyProfileData = new PrivateReadOnlyProfileDataBean();
  /**
   * Owns only the birth date among the delegated properties.
   */
  private PrivateReadWriteProfileData privateReadWriteProfileData = new PrivateReadWriteProfileDataBean();
  /**
   * Owns the editable public properties: alcohol consumption, body type, first name, gender,
   * occupation, smoking and sportiness.
   */
  private PublicReadWriteProfileData publicReadWriteProfileData = new PublicReadWriteProfileDataBean();
  /**
   * Owns age, audio profile, availability, flags, full gallery, key, place, premium type, role and
   * state.
   */
  private PublicReadOnlyProfileData publicReadOnlyProfileData = new PublicReadOnlyProfileDataBean();

  @Override
  public int getAcceptedTosVersion() {
    return privateReadOnlyProfileData.getAcceptedTosVersion();
  }

  @Override
  public ReviewStateDto getAudioProfileReviewState() {
    return privateReadOnlyProfileData.getAudioProfileReviewState();
  }

  @Override
  public List<AvailabilitySettingDto> getAvailabilitySettings() {
    return privateReadOnlyProfileData.getAvailabilitySettings();
  }

  @Override
  public int getCredits() {
    return privateReadOnlyProfileData.getCredits();
  }

  @Override
  public ReviewStateDto getFirstNameReviewState() {
    return privateReadOnlyProfileData.getFirstNameReviewState();
  }

  @Override
  public ReviewStateDto getMainImageReviewState() {
    return privateReadOnlyProfileData.getMainImageReviewState();
  }

  @Override
  public ReviewStateDto getOccupationReviewState() {
    return privateReadOnlyProfileData.getOccupationReviewState();
  }

  @Override
  public String getPhone() {
    return privateReadOnlyProfileData.getPhone();
  }

  @Override
  public SearchSettingDto getSearchSetting() {
    return privateReadOnlyProfileData.getSearchSetting();
  }

  /**
   * The read-only groups still expose setters, so filling this object by hand or from a response
   * goes through the same forwarding as reads.
   */
  @Override
  public void setAcceptedTosVersion(int acceptedTosVersion) {
    privateReadOnlyProfileData.setAcceptedTosVersion(acceptedTosVersion);
  }

  @Override
  public void setAudioProfileReviewState(ReviewStateDto reviewState) {
    privateReadOnlyProfileData.setAudioProfileReviewState(reviewState);
  }

  @Override
  public void setAvailabilitySettings(List<AvailabilitySettingDto> availabilitySettings) {
    privateReadOnlyProfileData.setAvailabilitySettings(availabilitySettings);
  }

  @Override
  public void setCredits(int credits) {
    privateReadOnlyProfileData.setCredits(credits);
  }

  @Override
  public void setFirstNameReviewState(ReviewStateDto reviewState) {
    privateReadOnlyProfileData.setFirstNameReviewState(reviewState);
  }

  @Override
  public void setMainImageReviewState(ReviewStateDto reviewState) {
    privateReadOnlyProfileData.setMainImageReviewState(reviewState);
  }

  @Override
  public void setOccupationReviewState(ReviewStateDto reviewState) {
    privateReadOnlyProfileData.setOccupationReviewState(reviewState);
  }

  @Override
  public void setPhone(String phone) {
    privateReadOnlyProfileData.setPhone(phone);
  }

  @Override
  public void setSearchSetting(SearchSettingDto searchSetting) {
    privateReadOnlyProfileData.setSearchSetting(searchSetting);
  }

  /**
   * Birth date is the only property in the private read-write group; it stays a string, and
   * asUpdateProfileDto copies it across unchanged.
   */
  @Override
  public String getBirthDate() {
    return privateReadWriteProfileData.getBirthDate();
  }

  @Override
  public void setBirthDate(String birthDate) {
    privateReadWriteProfileData.setBirthDate(birthDate);
  }

  /**
   * Each property from here to setSportiness forwards to the public read-write bean, and
   * asUpdateProfileDto copies every one of them.
   */
  @Override
  public AlcoholConsumptionDto getAlcoholConsumption() {
    return publicReadWriteProfileData.getAlcoholConsumption();
  }

  @Override
  public BodyTypeDto getBodyType() {
    return publicReadWriteProfileData.getBodyType();
  }

  @Override
  public String getFirstName() {
    return publicReadWriteProfileData.getFirstName();
  }

  @Override
  public GenderDto getGender() {
    return publicReadWriteProfileData.getGender();
  }

  @Override
  public String getOccupation() {
    return publicReadWriteProfileData.getOccupation();
  }

  @Override
  public SmokerTypeDto getSmoking() {
    return publicReadWriteProfileData.getSmoking();
  }

  @Override
  public SportinessDto getSportiness() {
    return publicReadWriteProfileData.getSportiness();
  }

  @Override
  public void setAlcoholConsumption(AlcoholConsumptionDto alcoholConsumption) {
    publicReadWriteProfileData.setAlcoholConsumption(alcoholConsumption);
  }

  @Override
  public void setBodyType(BodyTypeDto bodyType) {
    publicReadWriteProfileData.setBodyType(bodyType);
  }

  @Override
  public void setFirstName(String firstName) {
    publicReadWriteProfileData.setFirstName(firstName);
  }

  @Override
  public void setGender(GenderDto gender) {
    publicReadWriteProfileData.setGender(gender);
  }

  @Override
  public void setOccupation(String occupation) {
    publicReadWriteProfileData.setOccupation(occupation);
  }

  @Override
  public void setSmoking(SmokerTypeDto smoking) {
    publicReadWriteProfileData.setSmoking(smoking);
  }

  @Override
  public void setSportiness(SportinessDto sportiness) {
    publicReadWriteProfileData.setSportiness(sportiness);
  }

  /**
   * Age is a boxed Integer, so it can be null, unlike the primitive credits and terms version.
   */
  @Override
  public Integer getAge() {
    return publicReadOnlyProfileData.getAge();
  }

  @Override
  public String getAudioProfile() {
    return publicReadOnlyProfileData.getAudioProfile();
  }

  @Override
  public ProfileFlagDto[] getFlags() {
    return publicReadOnlyProfileData.getFlags();
  }

  @Override
  public FullGalleryDto getFullGallery() {
    return publicReadOnlyProfileData.getFullGallery();
  }

  @Override
  public String getKey() {
    return publicReadOnlyProfileData.getKey();
  }

  /**
   * Returns the full place object, while an update request carries only the key of that place; see
   * asUpdateProfileDto.
   */
  @Override
  public PostalCodePlaceDto getPlace() {
    return publicReadOnlyProfileData.getPlace();
  }

  @Override
  public PremiumTypeDto getPremiumType() {
    return publicReadOnlyProfileData.getPremiumType();
  }

  @Override
  public ProfileRoleDto getRole() {
    return publicReadOnlyProfileData.getRole();
  }

  @Override
  public ProfileStateDto getState() {
    return publicReadOnlyProfileData.getState();
  }

  /**
   * Boolean getter with the is prefix, pairing with setAvailable as a bean-style property.
   */
  @Override
  public boolean isAvailable() {
    return publicReadOnlyProfileData.isAvailable();
  }

  @Override
  public void setAge(Integer age) {
    publicReadOnlyProfileData.setAge(age);
  }

  @Override
  public void setAudioProfile(String audioProfile) {
    publicReadOnlyProfileData.setAudioProfile(audioProfile);
  }

  @Override
  public void setAvailable(boolean available) {
    publicReadOnlyProfileData.setAvailable(available);
  }

  @Override
  public void setFlags(ProfileFlagDto[] flags) {
    publicReadOnlyProfileData.setFlags(flags);
  }

  @Override
  public void setFullGallery(FullGalleryDto fullGallery) {
    publicReadOnlyProfileData.setFullGallery(fullGallery);
  }

  @Override
  public void setKey(String key) {
    publicReadOnlyProfileData.setKey(key);
  }

  @Override
  public void setPlace(PostalCodePlaceDto place) {
    publicReadOnlyProfileData.setPlace(place);
  }

  @Override
  public void setPremiumType(PremiumTypeDto premiumType) {
    publicReadOnlyProfileData.setPremiumType(premiumType);
  }

  @Override
  public void setRole(ProfileRoleDto role) {
    publicReadOnlyProfileData.setRole(role);
  }

  @Override
  public void setState(ProfileStateDto state) {
    publicReadOnlyProfileData.setState(state);
  }

  /**
   * Builds an update request from nine editable values: birth date, body type, first name, gender,
   * occupation, place, smoking, sportiness and alcohol consumption. Key, age, credits, flags,
   * review states and other read-only data are not copied. Each getter here goes through the same
   * bean forwarding as outside callers, so the request shows the beans' current values.
   */
  public UpdateProfileDto asUpdateProfileDto() {
    UpdateProfileDto updateProfileDto = new UpdateProfileDto();
    updateProfileDto.setBirthDate(getBirthDate());
    updateProfileDto.setBodyType(getBodyType());
    updateProfileDto.setFirstName(getFirstName());
    updateProfileDto.setGender(getGender());
    updateProfileDto.setOccupation(getOccupation());
    // A null place leaves the place of the request unset instead of throwing. Otherwise only the
    // key is sent, so a place with key P1 becomes place P1.
    if (getPlace() != null) {
      updateProfileDto.setPlace(getPlace().getKey());
    }
    updateProfileDto.setSmoking(getSmoking());
    updateProfileDto.setSportiness(getSportiness());
    updateProfileDto.setAlcoholConsumption(getAlcoholConsumption());
    return updateProfileDto;
  }

}
