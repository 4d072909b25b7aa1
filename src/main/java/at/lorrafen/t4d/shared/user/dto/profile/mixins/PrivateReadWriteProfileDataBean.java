/*
 * Field-backed PrivateReadWriteProfileData; the birth date string is stored as given, and
 * validation comes from the interface annotations.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

public class PrivateReadWriteProfileDataBean implements PrivateReadWriteProfileData {

    private String birthDate;

    @Override
    public String getBirthDate() {
        return birthDate;
    }

    @Override
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
