/*
 * Wraps a whole list of availability windows for one update request; the list stays null until
 * setAvailabilitySettings is called.
 */
package at.lorrafen.t4d.shared.user.dto.profile.availability;

import java.util.List;

public class AvailabilitySettingUpdateRequestDto {

    private List<AvailabilitySettingDto> availabilitySettings;

    public List<AvailabilitySettingDto> getAvailabilitySettings() {
        return availabilitySettings;
    }

    public void setAvailabilitySettings(List<AvailabilitySettingDto> availabilitySettings) {
        this.availabilitySettings = availabilitySettings;
    }
}
