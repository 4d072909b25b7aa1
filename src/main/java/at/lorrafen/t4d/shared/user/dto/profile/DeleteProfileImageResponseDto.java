/*
 * Response to deleting a profile image, returning the full gallery it produces.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

public class DeleteProfileImageResponseDto {

  private FullGalleryDto gallery;

  public FullGalleryDto getGallery() {
    return gallery;
  }

  public void setGallery(FullGalleryDto gallery) {
    this.gallery = gallery;
  }

}
