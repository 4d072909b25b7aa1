/*
 * Minimal date value whose month is zero-based, like the MONTH field of java.util.Calendar. It
 * converts to and from a Calendar and to and from a yyyy-MM-dd string with a one-based month,
 * shifting by one in each direction.
 */
package at.lorrafen.t4d.shared.user.dto.generic;

import java.util.Calendar;

public class LocalDate {

  private int day;
  private int month;
  private int year;

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  /**
   * Sets only year, month and day, leaves the time fields untouched, and returns the same calendar
   * instance for chaining.
   */
  public Calendar setOnCalendar(Calendar calendar) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    return calendar;
  }

  @Override
  public String toString() {
    // Adds one to the zero-based month, so of(2020, 0, 5) prints 2020-01-05.
    return String.format("%04d-%02d-%02d", getYear(), getMonth() + 1, getDay());
  }

  public static LocalDate of(int year, int month, int day) {
    LocalDate result = new LocalDate();
    result.year = year;
    result.month = month;
    result.day = day;
    return result;
  }

  public static LocalDate of(Calendar calendar) {
    return of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Splits on dashes, so "2020-01-05" yields month 0. It returns null for null input, for any part
   * count other than three, or for a non-numeric part. Ranges are not checked.
   */
  public static LocalDate of(String toParse) {
    LocalDate result = null;
    if (toParse != null) {
      String[] parts = toParse.split("-");
      if (parts.length == 3) {
        try {
          result = of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
          // unparseable input yields null
        }
      }
    }
    return result;
  }

}
