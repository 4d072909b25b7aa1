/*
 * One gallery image of a profile, identified only by its key.
 */
package at.lorrafen.t4d.shared.user.dto.profile.gallery;

public class ImageDto {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
