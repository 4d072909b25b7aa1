/*
 * Response to a profile image upload: the image, a blurred variant and the gallery.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

public class UploadProfileImageResponseDto {
    private String image;
    private String imageBlurred;
    private FullGalleryDto gallery;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageBlurred() {
        return imageBlurred;
    }

    public void setImageBlurred(String imageBlurred) {
        this.imageBlurred = imageBlurred;
    }

    public FullGalleryDto getGallery() {
        return gallery;
    }

    public void setGallery(FullGalleryDto gallery) {
        this.gallery = gallery;
    }

    public UploadProfileImageResponseDto() {
    }

    /**
     * Sets the two image strings through their setters and leaves gallery null. The no-argument
     * constructor leaves all three fields null.
     */
    public UploadProfileImageResponseDto(String image, String imageBlurred) {
        setImage(image);
        setImageBlurred(imageBlurred);
    }
}
