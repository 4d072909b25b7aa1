/*
 * Request body for updating a profile. The class implements three mixin interfaces and stores none
 * of the values itself. Each accessor forwards to one of three delegate beans, each created once
 * when the object is built. Birth date goes to the private read-write bean, place goes to the
 * private write-only bean, and first name, gender, body type, occupation, smoking, sportiness and
 * alcohol consumption go to the public read-write bean. The public read-write bean type is the
 * same one that ProfileResponseDto uses for the same attributes.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadWriteProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateReadWriteProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateWriteOnlyProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PrivateWriteOnlyProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileDataBean;

/**
 * Request DTO for profile updating endpoints, combining private read-write, private write-only
 * and public read-write profile data.
 */
public class UpdateProfileDto 
        implements PrivateReadWriteProfileData, PrivateWriteOnlyProfileData, PublicReadWriteProfileData {

    /**
     * None of these three delegates is reassigned in this class, so the forwarding calls never
     * dereference null.
     */
    private PrivateReadWriteProfileData privateReadWriteProfileData = new PrivateReadWriteProfileDataBean();
    private PrivateWriteOnlyProfileData privateWriteOnlyProfileData = new PrivateWriteOnlyProfileDataBean();
    private PublicReadWriteProfileData publicReadWriteProfileData = new PublicReadWriteProfileDataBean();

    @Override
    public String getBirthDate() {
        return privateReadWriteProfileData.getBirthDate();
    }

    @Override
    public void setBirthDate(String birthDate) {
        privateReadWriteProfileData.setBirthDate(birthDate);
    }

    /**
     * Here the place is a plain String, while ProfileResponseDto exposes the place as a
     * PostalCodePlaceDto. The getter is present even though the delegate is the write-only part.
     */
    @Override
    public String getPlace() {
        return privateWriteOnlyProfileData.getPlace();
    }

    @Override
    public void setPlace(String place) {
        privateWriteOnlyProfileData.setPlace(place);
    }

    /**
     * This accessor and the rest of the class forward to publicReadWriteProfileData, matching the
     * public read-write accessors of ProfileResponseDto.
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
    public void setAlcoholConsumption(AlcoholConsumptionDto dto) {
        publicReadWriteProfileData.setAlcoholConsumption(dto);
    }

    @Override
    public void setBodyType(BodyTypeDto dto) {
        publicReadWriteProfileData.setBodyType(dto);
    }

    @Override
    public void setFirstName(String firstName) {
        publicReadWriteProfileData.setFirstName(firstName);
    }

    @Override
    public void setGender(GenderDto dto) {
        publicReadWriteProfileData.setGender(dto);
    }

    @Override
    public void setOccupation(String occupation) {
        publicReadWriteProfileData.setOccupation(occupation);
    }

    @Override
    public void setSmoking(SmokerTypeDto dto) {
        publicReadWriteProfileData.setSmoking(dto);
    }

    @Override
    public void setSportiness(SportinessDto dto) {
        publicReadWriteProfileData.setSportiness(dto);
    }
    
}
