/*
 * Lets the user edit a list of availability time ranges and save them to the server. On a fresh
 * start the list comes from the session profile and is passed through timeDtoFactory.copy before
 * the adapter gets it. After a restart the list is read back from JSON in the saved state, along
 * with the row and the end ("from" or "to") the time picker was editing. onTimeSet writes the
 * picked time into that row and pushes the end forward when it does not come after the start.
 * onSave sends the whole list in a PUT request; the "updateAvailability" handler registered in
 * onCreate then closes the progress dialog and either finishes the activity or shows the error.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.TimePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import at.lorrafen.t4d.shared.user.dto.generic.ListDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingUpdateRequestDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.TimeDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.databinding.FragmentEditAvailabilitySettingBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AvailabilityService;
import com.lorrafen.whispar.android.service.AvailabilityUpdateCallback;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.TimeUtils;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditAvailabilitySettingFragment extends VisibilityAwareFragment implements TimePickerDialog.OnTimeSetListener, SaveCancelActionsView.SaveCancelListener {
    private static final Logger LOG = LoggerFactory.getLogger(EditAvailabilitySettingFragment.class);
    /**
     * The injected services.
     */
    @Inject
    AppContextManager session;
    @Inject
    TimeUtils timeDtoFactory;
    @Inject
    JsonMapper jsonSerializer;
    @Inject
    AvailabilityService availabilityService;
    AvailabilitySettingAdapter settingsAdapter;
    /**
     * Holds -1 when no pick is pending. Together with timePickerType it names the row and the end
     * that the next onTimeSet writes to. Both survive a restart through onSaveInstanceState and
     * are cleared at the end of onTimeSet.
     */
    int timePickerPosition = -1;
    String timePickerType;
    private FragmentEditAvailabilitySettingBinding binding;
    private ResultCallback<AvailabilityService.AvailabilitySettingUpdateResponse> updateCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register the callback for the save result.
        updateCallback = eventBus.register("updateAvailability", true, (AvailabilityService.AvailabilitySettingUpdateResponse avail) -> {
            // Receives the outcome of onSave. Success closes the screen; failure keeps the edits
            // on screen and shows the API error.
            ProgressDialogFragment.dismissDelayed(getActivity());
            LOG.debug("close");
            if (avail.isSuccess()) {
                getActivity().finish();
            } else {
                ApiErrorHandler.showApiError(getActivity(), avail);
            }
        });

        if (eventBus.isBusy()) {
            ProgressDialogFragment.dismissDelayed(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditAvailabilitySettingBinding.inflate(inflater, container);

        SaveCancelActionsView actionBar = new SaveCancelActionsView(getActivity());
        actionBar.setListener(this);
        ((CustomActionBarActivity) getActivity()).setCustomActionBar(actionBar);

        // The empty view replaces the list while the adapter has no rows.
        binding.availabilityList.setEmptyView(binding.emptyView);
        binding.addAvailabilityButton.setOnClickListener(AddAvailabilityClickListener.create(this));
        settingsAdapter = new AvailabilitySettingAdapter(this, timeDtoFactory);

        // Restore path: the keys read here are the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            timePickerPosition = savedInstanceState.getInt("timePickerPosition", -1);
            timePickerType = savedInstanceState.getString("timePickerTimeType");
            String data = savedInstanceState.getString("availabilitySettings");
            long start = System.currentTimeMillis();
            AvailabilitySettings availabilities = jsonSerializer.readValue(data, AvailabilitySettings.class);
            if (LOG.isTraceEnabled()) {
                LOG.trace("reading availability settings took {}ms.", System.currentTimeMillis() - start);
            }

            List<AvailabilitySettingDto> list = availabilities.getData();
            settingsAdapter.setAvailabilities(list, false);

            // A picker re-created by the fragment manager keeps no link to this new fragment
            // instance, so its plain listener field is set again. Without this, a time picked
            // after a rotation would never reach onTimeSet.
            TimePickerFragment timePicker = (TimePickerFragment) getFragmentManager().findFragmentByTag("timePickerFragment");
            if (timePicker != null) {
                timePicker.timeSetListener = this;
            }
        } else {
            // The profile's list is wrapped and run through copy, and the adapter edits the result
            // of copy rather than the wrapper around the profile's own list.
            AvailabilitySettings dto = new AvailabilitySettings(session.context.getProfile().getAvailabilitySettings());
            AvailabilitySettings availabilities = timeDtoFactory.copy(dto);

            List<AvailabilitySettingDto> list = availabilities.getData();
            settingsAdapter.setAvailabilities(list, true);
        }
        binding.availabilityList.setAdapter(settingsAdapter);
        return binding.getRoot();
    }

    @Override
    public final void onSave() {
        // The adapter's current list is sent as it is, with every edit made in onTimeSet.
        List<AvailabilitySettingDto> models = settingsAdapter.availabilitySettings;
        ResultCallback<AvailabilityService.AvailabilitySettingUpdateResponse> callback = this.updateCallback;
        AvailabilitySettingUpdateRequestDto dto = new AvailabilitySettingUpdateRequestDto();
        dto.setAvailabilitySettings(models);

        ApiRequest req = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/availability/setting");
        req.body = dto;
        ApiRequestBinding<AvailabilityService.AvailabilitySettingUpdateResponse> binding = req.bind(new AvailabilityService.AvailabilitySettingUpdateResponse());
        // The future's outcome goes to AvailabilityUpdateCallback, together with the sent list and
        // the handler registered in onCreate.
        com.google.common.util.concurrent.Futures.addCallback(availabilityService.apiCaller.sendAndParse(binding), new AvailabilityUpdateCallback(availabilityService, models, callback));

        // The dialog opens after the request has started and is dismissed in the onCreate handler.
        ProgressDialogFragment.show(getActivity(), getString(R.string.saving));
        LOG.debug("open");
    }

    @Override
    public final void onCancel() {
        // Cancel finishes the activity without sending anything.
        getActivity().finish();
    }

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.SettingsAvailability;
    }

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        // Fills the @Inject fields; they are used in onCreateView, so they must be set before it
        // runs.
        component.inject(this);
    }

    @Override
    protected final Uri getScreenUri() {
        return WhisparUris.UriType.Settings_Availability.buildUri();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AvailabilitySettingAdapter adapter = this.settingsAdapter;
        int timePickerPosition = this.timePickerPosition;
        String timePickerType = this.timePickerType;

        // Example: a row runs 18:00 to 20:00 and the user picks 21:30 as "from". Then 21:30 is not
        // before 20:00 and the end is not midnight, so the end becomes 23:30. Picking 22:15 gives
        // hour 24, which is above 23, so the end falls back to 00:00. A midnight end passes the
        // check and is accepted as is.
        AvailabilitySettingDto dto = adapter.getAvailability(timePickerPosition);
        TimeDto calendarTime = TimeUtils.createTime(hourOfDay, minute);
        if ("from".equals(timePickerType)) {
            dto.setFrom(calendarTime);
        } else {
            dto.setTo(calendarTime);
        }
        TimeDto from = dto.getFrom();
        TimeDto to = dto.getTo();
        if (!(from.isBefore(to) || to.isMidnight())) {
            TimeDto correctedTime = TimeUtils.createTime(from.getHour() + 2, from.getMinute());
            if (correctedTime.getHour() > 23) {
                // past the end of the day, fall back to midnight.
                correctedTime.setHour(0);
                correctedTime.setMinute(0);
            }

            dto.setTo(correctedTime);

            // The toast appears only when the user picked the end. A start change that forces the
            // end forward moves it silently.
            if ("to".equals(timePickerType)) {
                Toast.makeText(adapter.fragment.getActivity(), adapter.fragment.getString(R.string.edit_availability_to_must_be_after_from), Toast.LENGTH_LONG).show();
            }
        }
        // Redraws the rows so the new times, and any corrected end, show up.
        adapter.notifyDataSetChanged();

        // reset temporary values.
        this.timePickerPosition = -1;
        this.timePickerType = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that the restore branch of onCreateView reads.
        outState.putInt("timePickerPosition", timePickerPosition);
        outState.putString("timePickerTimeType", timePickerType);
        long start = System.currentTimeMillis();
        AvailabilitySettings dto = new AvailabilitySettings(settingsAdapter.availabilitySettings);
        // The list is wrapped in AvailabilitySettings so that readValue has a concrete class to
        // rebuild it into on restore.
        String availabilities = jsonSerializer.writeValueAsString(dto);
        outState.putString("availabilitySettings", availabilities);
        if (LOG.isTraceEnabled()) {
            LOG.trace("Serialization took {}ms.", System.currentTimeMillis() - start);
        }
    }

    @Keep
    private static class AvailabilitySettings extends ListDto<AvailabilitySettingDto> {
        public AvailabilitySettings() {
        }

        public AvailabilitySettings(List<AvailabilitySettingDto> availabilities) {
            setData(availabilities);
        }
    }
}
