/*
 * Declares the required place, a plain String, that the user only writes.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.validators.Required;

public interface PrivateWriteOnlyProfileData {

    @Required
    String getPlace();

    void setPlace(String place);
}
