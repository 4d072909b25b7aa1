package com.lorrafen.whispar.android.util;

import static android.text.format.DateUtils.HOUR_IN_MILLIS;
import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Turns profile and message fields into display text, using string resources when a value is
 * missing.
 */
public final class ProfileDateFormatter {

    public final Context context;
    private final DateFormat dateFormat;
    private final DateFormat timeFormat;


    public ProfileDateFormatter(Context context) {
        this.context = context;
        // Both formats follow the device locale and 12/24-hour setting as they are at
        // construction; this instance does not see later changes.
        this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }


    public String formatProfileSummary(PublicProfileData profile) {
        String rv = formatFirstName(profile);
        if(profile.getAge() != null) {
            // Age is appended only when present, e.g. "<first name>, 28".
            rv += ", " + profile.getAge();
        }
        return rv;
    }

    public String formatPlace(PublicProfileData profile) {
        // A missing place shows the unknown label. A null postal code or place name inside a
        // present place prints as "null".
        return profile.getPlace() == null
            ? context.getString(R.string.enum_unknown)
            : profile.getPlace().getPostalCode() + " " +profile.getPlace().getPlaceName();
    }

    public String formatFirstName(PublicProfileData profile) {
        String firstName = profile.getFirstName();
        if(firstName == null) {
            firstName = context.getString(R.string.first_name_default);
        }

        return firstName;
    }

    public String formatTimestamp(Date timestamp) {
        // No timestamp, ie. not yet delivered
        if(timestamp == null) {
            return context.getResources().getString(R.string.whispar_not_delivered);
        }

        // A timestamp in the future gives a negative value here, which falls into "just now".
        long timeElapsed = System.currentTimeMillis() - timestamp.getTime();

        // Less than a minute?
        if(timeElapsed < MINUTE_IN_MILLIS) {
            return context.getString(R.string.format_elapsed_time_just_now);
        }

        // Less than one hour: x minutes ago
        if(timeElapsed < HOUR_IN_MILLIS) {
            // Minutes are rounded, not truncated. For example, 150 s gives 3 (2.5 rounds up), and
            // 59 min 40 s gives 60.
            long minutes = Math.max(1, Math.round(timeElapsed / (double) MINUTE_IN_MILLIS));
            return context
                .getResources()
                .getQuantityString(R.plurals.format_elapsed_time_minutes, (int) minutes, (int) minutes);
        }

        // More than one hour, but still today: x hours ago
        if(isSameDay(timestamp, 0)) {
            // Hours are rounded: 90 minutes gives 2. This is reached only with at least one hour
            // elapsed on the same calendar day.
            long hours = Math.round(timeElapsed / (double) HOUR_IN_MILLIS);
            return context
                .getResources()
                .getQuantityString(R.plurals.format_elapsed_time_hours, (int) hours, (int) hours);
        }

        // Not today, so return the formatted date/time
        // Use "today" as the date if the timestamp is today
        String formattedDate = dateFormat.format(timestamp);
        if(isSameDay(timestamp, 0)) {
            formattedDate = context.getString(R.string.today);
        }

        // Older timestamps read as locale date, a comma, then locale time.
        return formattedDate + ", " + timeFormat.format(timestamp);
    }

    /**
     * Checks if a given date is the same day as today + offset days (which may be negative). This
     * implementation compares the entire date aspect (year, month and day), every other attribute
     * is ignored (especially the time, which makes this an outlier method in this class).
     *
     * @param date Date to check for "same day"-ness
     * @param days Amount of days relative to now. negative values mean "in the past", positive
     *             values mean "in the future". zero is today.
     * @return True if the date falls on today + days.
     */
    public static boolean isSameDay(Date date, int days) {
        // Uses the default time zone and locale calendar. add() rolls over month and year, so days
        // = -1 matches yesterday even on the 1st of January.
        Calendar start = Calendar.getInstance();;
        start.add(Calendar.DATE, days);

        Calendar end = Calendar.getInstance();
        end.setTime(date);

        return (end.get(Calendar.YEAR) == start.get(Calendar.YEAR)) &&
            (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)) &&
            (end.get(Calendar.DATE) == start.get(Calendar.DATE));
    }

    /**
     * Mutates the given calendar in place; the date and time zone are left as they were.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

}
