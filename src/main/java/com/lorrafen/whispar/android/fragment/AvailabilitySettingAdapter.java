/*
 * Backs an editable list of availability settings, where each row has from/to time fields, one
 * toggle per weekday and a remove button. Rows change the DTOs in place: toggles edit a setting's
 * weekday set, and the remove button drops the setting from the list. Tapping a time field records
 * the row and bound on the fragment, then opens a time picker whose listener is that fragment. The
 * row position is stored as a tag on the row view, so the shared click and check callbacks can
 * find the DTO behind whichever view fired.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import at.lorrafen.t4d.shared.user.dto.profile.WeekdayDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.TimeDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.util.TimeUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class AvailabilitySettingAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final LayoutInflater inflater;

    /**
     * Read once from the device setting at construction; it picks which midnight label the
     * to-field shows.
     */
    private final boolean is24Hour;
    /**
     * Locale time format taken from the activity, used for every displayed time except an end time
     * at midnight.
     */
    private final DateFormat timeFormat;
    private final TimeUtils timeHelper;

    final EditAvailabilitySettingFragment fragment;

    /**
     * Null until setAvailabilities runs, and getCount reads it directly, so it must be set before
     * the adapter is attached. AddAvailabilityClickListener and the remove button change it
     * directly.
     */
    List<AvailabilitySettingDto> availabilitySettings;

    public AvailabilitySettingAdapter(final EditAvailabilitySettingFragment fragment, TimeUtils timeHelper) {
        super();
        this.fragment = fragment;
        this.timeHelper = timeHelper;

        final Context context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
        this.is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    public void setAvailabilities(final List<AvailabilitySettingDto> availabilities, final boolean sort) {
        // Shallow copy: the list belongs to the adapter, but the DTOs are shared with the caller,
        // so weekday toggles change the caller's objects too.
        this.availabilitySettings = new ArrayList<AvailabilitySettingDto>(availabilities);

        if (sort) {
            Collections.sort(this.availabilitySettings, new Comparator<AvailabilitySettingDto>() {

                @Override
                public int compare(final AvailabilitySettingDto a, final AvailabilitySettingDto b) {
                    // Walks the WeekdayDto constants in declaration order. The first constant held
                    // by only one of the two settings decides, and the setting holding it sorts
                    // first. If a constant is in both sets, or no constant decides (for example
                    // two empty sets), the from times decide through TimeDto.compareTo. Example
                    // with constants X before Y: a = {Y}, b = {X, Y} returns 1 at X, so b sorts
                    // first. a = {X}, b = {X, Y} breaks at X and falls through to the from
                    // comparison.
                    for (final WeekdayDto each : WeekdayDto.values()) {
                        final boolean aContains = a.getWeekdays().contains(each);
                        final boolean bContains = b.getWeekdays().contains(each);
                        if (aContains && bContains) {
                            break;
                        } else if (aContains) {
                            return -1; // b is later than a
                        } else if (bContains) {
                            return 1; // a is later than b
                        }
                    }
                    return a.getFrom().compareTo(b.getFrom());
                }

            });
        }

        // Called whether or not sorting happened, because the whole backing list was replaced.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.availabilitySettings.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.getAvailability(position);
    }

    public AvailabilitySettingDto getAvailability(final int position) {
        return this.availabilitySettings.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids shift when a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convert, final ViewGroup parent) {
        View view = convert;

        final ViewHolder holder;
        // A recycled row keeps its holder under tag_view_holder, so the child lookups run only
        // when a row is first inflated.
        if (convert == null) {
            view = this.inflater.inflate(R.layout.fragment_edit_availability_setting_item, parent, false);

            holder = new ViewHolder();
            holder.fromField = (EditText) view.findViewById(R.id.edit_availability_from);
            holder.toField = (EditText) view.findViewById(R.id.edit_availability_to);
            holder.weekdaysContainer = (ViewGroup) view.findViewById(R.id.edit_availability_weekdays);
            holder.removeButton = (ImageButton) view.findViewById(R.id.edit_availability_remove);
            view.setTag(R.id.tag_view_holder, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.tag_view_holder);
        }

        final WeekdayDto[] values = WeekdayDto.values();
        final AvailabilitySettingDto availability = this.getAvailability(position);

        view.setTag(R.id.tag_availability_position, position); // used for callbacks and adapter access

        // setup weekday toggles
        for (int index = 0; index < values.length; index++) {
            // Assumes the weekday container has at least one ToggleButton child per WeekdayDto
            // constant, in the same order as the constants.
            ToggleButton toggle = (ToggleButton) holder.weekdaysContainer.getChildAt(index);
            toggle.setTag(R.id.tag_availability_weekday, index); // used for onChecked callback
            // On a recycled row, setChecked fires the listener attached at an earlier bind. The
            // position tag is already updated at this point, so that callback only adds or removes
            // what the current setting already holds, which changes nothing.
            toggle.setChecked(availability.getWeekdays().contains(values[index]));
            toggle.setOnCheckedChangeListener(this);
        }

        // setup from field
        holder.fromField.setText(this.timeFormat.format(TimeUtils.toDate(availability.getFrom())));
        holder.fromField.setOnClickListener(this);
        // The timetype tag tells the shared onClick which bound this field edits.
        holder.fromField.setTag(R.id.tag_availability_timetype, "from");

        // setup to field
        final TimeDto toDto = availability.getTo();
        // An end time at midnight shows a dedicated string, in its 12- or 24-hour form per the
        // device setting, instead of a formatted clock time.
        holder.toField.setText(toDto.isMidnight()
                ? this.fragment.getString(this.is24Hour
                ? R.string.availability_setting_to_date_midnight_24
                : R.string.availability_setting_to_date_midnight_12)
                : this.timeFormat.format(TimeUtils.toDate(toDto)));
        holder.toField.setOnClickListener(this);
        holder.toField.setTag(R.id.tag_availability_timetype, "to");

        // setup remove button
        holder.removeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Captures the DTO rather than the position, so the removal targets this setting
                // even after positions shift. notifyDataSetChanged then rebinds the remaining rows
                // with fresh position tags.
                AvailabilitySettingAdapter.this.availabilitySettings.remove(availability);
                AvailabilitySettingAdapter.this.notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    public void onClick(final View view) {
        // Relies on the field sitting exactly two levels below the row's root view, which carries
        // the position tag. Changing the nesting in the item layout breaks this lookup.
        final View itemView = (View) view.getParent().getParent();
        final int position = (Integer) itemView.getTag(R.id.tag_availability_position);

        final AvailabilitySettingDto availability = this.getAvailability(position);

        final String timeType = (String) view.getTag(R.id.tag_availability_timetype);
        // Any tag other than "from" is treated as the end bound.
        final TimeDto preset = "from".equals(timeType) ? availability.getFrom() : availability.getTo();

        // Stored on the fragment, which is also the picker's listener, so a picked time can be
        // matched back to this row and bound.
        this.fragment.timePickerPosition = position;
        this.fragment.timePickerType = timeType;

        // The picker opens preset to the bound's current hour and minute.
        final TimePickerFragment fragment = TimePickerFragment.newInstance(preset.getHour(), preset.getMinute());
        fragment.timeSetListener = this.fragment;
        fragment.show(this.fragment.getFragmentManager(), "timePickerFragment");
    }

    @Override
    public void onCheckedChanged(final CompoundButton compound, final boolean checked) {
        // work out dto
        final View itemView = (View) compound.getParent().getParent();
        final int position = (Integer) itemView.getTag(R.id.tag_availability_position);
        final AvailabilitySettingDto availability = this.getAvailability(position);

        // update
        WeekdayDto weekday = WeekdayDto.values()[(Integer) compound.getTag(R.id.tag_availability_weekday)];
        if (checked) {
            availability.getWeekdays().add(weekday);
        } else {
            availability.getWeekdays().remove(weekday);
        }
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private static final class ViewHolder {
        public EditText fromField;
        public EditText toField;
        public ViewGroup weekdaysContainer;
        public ImageButton removeButton;
    }
}
