/*
 * Wraps one profile response as a favorite entry; also the element type of the favorite page.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

/**
 *
 * Favorite has been deprecated.
 *
 */
@Deprecated
public class FavoriteDto {

  private ProfileResponseDto profile;

  public ProfileResponseDto getProfile() {
    return profile;
  }

  public void setProfile(ProfileResponseDto profile) {
    this.profile = profile;
  }

}
