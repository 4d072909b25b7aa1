/*
 * Declares the public profile fields a user both reads and edits. Gender and first name are
 * @Required, and first name and occupation carry @DefaultLength. Body type, smoking, sportiness
 * and alcohol consumption have no validation annotations, so they may stay null.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.profile.AlcoholConsumptionDto;
import at.lorrafen.t4d.shared.user.dto.profile.BodyTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.SmokerTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SportinessDto;
import at.lorrafen.t4d.shared.user.validators.DefaultLength;
import at.lorrafen.t4d.shared.user.validators.Required;

public interface PublicReadWriteProfileData {

    @Required
    GenderDto getGender();

    void setGender(GenderDto gender);

    @Required
    @DefaultLength
    String getFirstName();

    void setFirstName(String firstName);

    @DefaultLength
    String getOccupation();

    void setOccupation(String occupation);

    BodyTypeDto getBodyType();

    void setBodyType(BodyTypeDto bodyType);

    SmokerTypeDto getSmoking();

    void setSmoking(SmokerTypeDto smoking);

    SportinessDto getSportiness();

    void setSportiness(SportinessDto sportiness);

    AlcoholConsumptionDto getAlcoholConsumption();

    void setAlcoholConsumption(AlcoholConsumptionDto alcoholConsumption);
}
