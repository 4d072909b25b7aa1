/*
 * Field-backed implementation of PublicReadWriteProfileData. Each getter returns its field
 * unchanged and each setter overwrites it, with no checks. The @Required and @DefaultLength rules
 * sit on the interface methods and run only in whatever validator processes them. Every field is
 * an object reference, so a new bean starts with all of them null.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.profile.AlcoholConsumptionDto;
import at.lorrafen.t4d.shared.user.dto.profile.BodyTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.SmokerTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SportinessDto;

public class PublicReadWriteProfileDataBean implements PublicReadWriteProfileData {

    /**
     * Required by the interface, yet null until set.
     */
    private GenderDto gender;
    /**
     * Required and length-checked through the interface annotations; the setter itself accepts any
     * string, null included.
     */
    private String firstName;
    private String occupation;
    /**
     * These four lifestyle fields carry no validation and may stay null.
     */
    private BodyTypeDto bodyType;
    private SmokerTypeDto smoking;
    private SportinessDto sportiness;
    private AlcoholConsumptionDto alcoholConsumption;

    @Override
    public GenderDto getGender() {
        return gender;
    }

    @Override
    public void setGender(GenderDto gender) {
        this.gender = gender;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getOccupation() {
        return occupation;
    }

    @Override
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public BodyTypeDto getBodyType() {
        return bodyType;
    }

    @Override
    public void setBodyType(BodyTypeDto bodyType) {
        this.bodyType = bodyType;
    }

    @Override
    public SmokerTypeDto getSmoking() {
        return smoking;
    }

    @Override
    public void setSmoking(SmokerTypeDto smoking) {
        this.smoking = smoking;
    }

    @Override
    public SportinessDto getSportiness() {
        return sportiness;
    }

    @Override
    public void setSportiness(SportinessDto sportiness) {
        this.sportiness = sportiness;
    }

    @Override
    public AlcoholConsumptionDto getAlcoholConsumption() {
        return alcoholConsumption;
    }

    @Override
    public void setAlcoholConsumption(AlcoholConsumptionDto alcoholConsumption) {
        this.alcoholConsumption = alcoholConsumption;
    }
}
