/*
 * Adds a new availability row, preset to 09:00–12:00 with no weekdays chosen, to the fragment's
 * settings adapter and redraws the list.
 */
package com.lorrafen.whispar.android.fragment;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.profile.WeekdayDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;

import com.lorrafen.whispar.android.util.TimeUtils;

import java.util.HashSet;
import java.util.Set;

final class AddAvailabilityClickListener implements View.OnClickListener {
    private final EditAvailabilitySettingFragment fragment;

    /**
     * Each call builds a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(final EditAvailabilitySettingFragment fragment) {
        final AddAvailabilityClickListener result = new AddAvailabilityClickListener(fragment);
        return result;
    }

    private AddAvailabilityClickListener(final EditAvailabilitySettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        AvailabilitySettingAdapter adapter = this.fragment.settingsAdapter;

        final AvailabilitySettingDto availabilitySetting = new AvailabilitySettingDto();

        availabilitySetting.setFrom(TimeUtils.createTime(9, 0));
        availabilitySetting.setTo(TimeUtils.createTime(12, 0));
        // A mutable set is needed because the adapter's weekday toggles add to and remove from it
        // in place.
        final Set<WeekdayDto> weekdays = new HashSet<WeekdayDto>();
        availabilitySetting.setWeekdays(weekdays);

        // Appended straight to the adapter's list rather than through setAvailabilities, so the
        // new row lands at the end, unsorted. The adapter's list must already be set.
        adapter.availabilitySettings.add(availabilitySetting);
        adapter.notifyDataSetChanged();
    }
}
