package at.lorrafen.t4d.shared.user.dto.profile.availability;

/**
 * Whether the profile is available now under the updated settings.
 */
public class AvailabilitySettingUpdateResponseDto {

    private boolean available;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
