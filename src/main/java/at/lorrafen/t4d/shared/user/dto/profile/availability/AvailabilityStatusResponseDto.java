/*
 * Response typed as a ListDto of Boolean values, adding no members.
 */
package at.lorrafen.t4d.shared.user.dto.profile.availability;

import at.lorrafen.t4d.shared.user.dto.generic.ListDto;

public class AvailabilityStatusResponseDto extends ListDto<Boolean> {
}
