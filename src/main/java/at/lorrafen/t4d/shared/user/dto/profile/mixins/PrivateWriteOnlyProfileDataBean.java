/*
 * Field-backed PrivateWriteOnlyProfileData; the place string is stored and returned unchanged,
 * with no checks.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

public class PrivateWriteOnlyProfileDataBean implements  PrivateWriteOnlyProfileData {

    private String place;

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public void setPlace(String place) {
        this.place = place;
    }
}
