package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

/**
 *
 * Favorite has been deprecated.
 *
 */
@Deprecated
public class FavoritePageDto extends PageDto<FavoriteDto> {

}
