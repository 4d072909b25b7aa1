/*
 * Bundles a user's gallery: the main profile image, its blurred form and a list of further images.
 */
package at.lorrafen.t4d.shared.user.dto.profile.gallery;

import java.util.LinkedList;
import java.util.List;

public class FullGalleryDto {

    /**
     * Public, static and not final, so one value is shared by every instance.
     */
    public static int MAX_USER_IMAGES = 10;

    private String mainProfileImage;
    private String mainProfileImageBlurred;
    private List<ImageDto> images;

    public String getMainProfileImage() {
        return mainProfileImage;
    }

    public void setMainProfileImage(String mainProfileImage) {
        this.mainProfileImage = mainProfileImage;
    }

    public String getMainProfileImageBlurred() {
        return mainProfileImageBlurred;
    }

    public void setMainProfileImageBlurred(String mainProfileImageBlurred) {
        this.mainProfileImageBlurred = mainProfileImageBlurred;
    }

    public void setImages(List<ImageDto> images) {
        this.images = images;
    }

    /**
     * Creates and keeps an empty LinkedList on first call, so callers never get null and can add
     * to it directly.
     */
    public List<ImageDto> getImages() {
        if (images == null) {
            images = new LinkedList<>();
        }
        return images;
    }
}
