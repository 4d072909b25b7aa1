/*
 * Response carrying the gallery as it stands after a profile image update.
 */
package at.lorrafen.t4d.shared.user.dto.profile.gallery;

public class UpdateProfileImageResponseDto {

    private FullGalleryDto gallery;

    public FullGalleryDto getGallery() {
        return gallery;
    }

    public void setGallery(FullGalleryDto gallery) {
        this.gallery = gallery;
    }
}
