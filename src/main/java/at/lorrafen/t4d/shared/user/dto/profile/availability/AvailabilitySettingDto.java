/*
 * Holds one availability window: a start time, an end time and the set of weekdays it covers. All
 * three fields carry @Required for validation, and as a Set the weekdays hold each day at most
 * once.
 */
package at.lorrafen.t4d.shared.user.dto.profile.availability;

import at.lorrafen.t4d.shared.user.dto.profile.WeekdayDto;
import at.lorrafen.t4d.shared.user.validators.Required;

import java.util.Set;

public class AvailabilitySettingDto {

    @Required
    private TimeDto from;

    @Required
    private TimeDto to;

    @Required
    private Set<WeekdayDto> weekdays;

    public TimeDto getFrom() {
        return from;
    }

    public void setFrom(TimeDto from) {
        this.from = from;
    }

    public TimeDto getTo() {
        return to;
    }

    public void setTo(TimeDto to) {
        this.to = to;
    }

    public Set<WeekdayDto> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(Set<WeekdayDto> weekdays) {
        this.weekdays = weekdays;
    }
}
