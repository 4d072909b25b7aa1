/*
 * Weekdays in order from Monday. getValue adds one to the ordinal, so MONDAY gives 1 and SUNDAY
 * gives 7.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum WeekdayDto {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;
    
    public final int getValue() {
        return ordinal() + 1;
    }
}
