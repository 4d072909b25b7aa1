/*
 * A PageDto of SuggestionDto items with no members of its own.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.generic.PageDto;

@Deprecated
public class SuggestionPageDto extends PageDto<SuggestionDto> {
    
}
