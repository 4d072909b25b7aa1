/*
 * Helpers for TimeDto values and a JSON round-trip copy. The static helpers need no setup, while
 * copy needs an injected serializer.
 */
package com.lorrafen.whispar.android.util;

import at.lorrafen.t4d.shared.user.dto.profile.availability.TimeDto;

import com.lorrafen.whispar.android.service.JsonMapper;

import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    public static TimeDto createTime(int hour, int minute) {
        final TimeDto timeDto = new TimeDto();
        timeDto.setHour(hour);
        timeDto.setMinute(minute);
        return timeDto;
    }

    public static Date toDate(TimeDto time) {
        final Calendar cal = Calendar.getInstance();
        // Clearing first leaves the date at the epoch in the default time zone, so only the hour,
        // minute and second are set.
        cal.clear();
        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, time.getSecond());
        return cal.getTime();
    }

    JsonMapper serializer;

    public final <T> T copy(T data) {
        // Makes a deep copy by writing to JSON and reading it back as data's runtime class.
        return (T) serializer.readValue(serializer.writeValueAsString(data), data.getClass());
    }
}
