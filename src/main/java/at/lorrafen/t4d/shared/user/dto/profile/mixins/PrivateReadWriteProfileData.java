/*
 * Declares the birth date a user can both read and write, validated by @Birthdate and @Required.
 * BIRTHDATE_TIMEZONE is an implicitly public static final constant.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.validators.Birthdate;
import at.lorrafen.t4d.shared.user.validators.Required;

public interface PrivateReadWriteProfileData {

    String BIRTHDATE_TIMEZONE = "UTC";

    @Birthdate
    @Required
    String getBirthDate();

    void setBirthDate(String birthDate);
}
