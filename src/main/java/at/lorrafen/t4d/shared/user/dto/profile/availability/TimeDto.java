/*
 * Represents a time of day as hour, minute and second, and orders instances by their total second
 * count. totalSeconds feeds both hashCode and compareTo, and isBefore and isAfter build on
 * compareTo. equals compares the three fields directly, and the setters make no range checks.
 */
package at.lorrafen.t4d.shared.user.dto.profile.availability;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class TimeDto implements Comparable<TimeDto> {

    private int hour;
    private int minute;
    private int second;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * For 01:02:03 this gives 3600 + 120 + 3 = 3723.
     */
    private int totalSeconds() {
        return (hour * 3600) + (minute * 60) + second;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimeDto) {
            TimeDto other = (TimeDto) o;
            return hour == other.hour &&
                    minute == other.minute &&
                    second == other.second;
        } else {
            // Any argument that is not a TimeDto, null included, goes to Object.equals, which
            // compares identity.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Equal fields give equal totals, so objects that are equal share a hash code.
        return totalSeconds();
    }

    @Override
    public int compareTo(TimeDto o) {
        // Only the sign is used: 08:00:00 against 09:30:00 gives 28800 - 34200 = -5400, so this
        // time is earlier.
        return totalSeconds() - o.totalSeconds();
    }

    /**
     * JsonIgnore keeps these derived flags out of the serialized JSON.
     */
    @JsonIgnore
    public boolean isBefore(TimeDto o) {
        return this.compareTo(o) < 0;
    }

    @JsonIgnore
    public boolean isAfter(TimeDto o) {
        return this.compareTo(o) > 0;
    }

    @JsonIgnore
    public boolean isMidnight() {
        return hour == 0 && minute == 0 && second == 0;
    }
}
