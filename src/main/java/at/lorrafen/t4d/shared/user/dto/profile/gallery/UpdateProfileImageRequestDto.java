/*
 * Request flag choosing whether the updated image becomes the main one; false unless set.
 */
package at.lorrafen.t4d.shared.user.dto.profile.gallery;

public class UpdateProfileImageRequestDto {

    private boolean useAsMain = false;

    public boolean isUseAsMain() {
        return useAsMain;
    }

    public void setUseAsMain(boolean useAsMain) {
        this.useAsMain = useAsMain;
    }
}
