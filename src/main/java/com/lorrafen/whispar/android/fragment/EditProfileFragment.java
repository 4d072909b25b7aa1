/*
 * A form for editing the user's own profile: occupation, four enum choices, first name, birth
 * date, gender and home place. On a fresh start every field is filled from the UpdateProfileDto
 * built from the session profile. After a restart only the birth date is set here, read from the
 * saved state. FieldBinding ties the text inputs, the place selector and the birth date to
 * validation rules. onSave validates, copies the values into the same UpdateProfileDto and sends
 * it in a PUT request. The outcome reaches onUpdateCallback through the "updateProfile"
 * registration made in onCreate; it either tells the host activity, through ProfileSaveListener,
 * that editing ended, or shows the API error.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.generic.LocalDate;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.profile.AlcoholConsumptionDto;
import at.lorrafen.t4d.shared.user.dto.profile.BodyTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SmokerTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SportinessDto;
import at.lorrafen.t4d.shared.user.dto.profile.UpdateProfileDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.form.ui.FormFragment;
import com.lorrafen.whispar.android.form.validation.view.PlaceErrorSink;
import com.lorrafen.whispar.android.form.validation.view.TextViewErrorSink;
import com.lorrafen.whispar.android.e.validation.BirthdateRule;
import com.lorrafen.whispar.android.e.validation.DefaultLengthRule;
import com.lorrafen.whispar.android.e.validation.FieldBinding;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.e.validation.RuleChain;
import com.lorrafen.whispar.android.fragment.actionbar.CustomActionBarOwner;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.CurrentProfileCallback;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter;
import com.lorrafen.whispar.android.view.PlaceSelectorView;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditProfileFragment extends FormFragment implements DatePickerDialog.OnDateSetListener, SaveCancelActionsView.SaveCancelListener {
    /**
     * The format for displaying the birth date.
     */
    private DateFormat dateFormat;
    /**
     * The date of the current birth date.
     */
    private LocalDate birthDate;

    /**
     * The error controls.
     */
    private TextView birthDateErrorView, placeErrorView;
    /**
     * The controls.
     */
    private EditText occupationInput;
    private Spinner smokerSpinner, bodyTypeSpinner, sportinessSpinner, drinkerSpinner;
    private EditText firstNameInput;
    private EditText birthDateInput;
    private Spinner genderSpinner;

    /**
     * The current profile update declaration.
     */
    private UpdateProfileDto profileUpdate;
    /**
     * The current place the user is living in.
     */
    private PostalCodePlaceDto place;
    private PlaceSelectorView placeSelector;
    /**
     * The injected services.
     */
    @Inject
    AppContextManager session;

    @Inject
    ProfileService profileService;
    private GenderFilterAdapter genderAdapter;
    @Inject
    ProfileEnumFormatter textFormatter;

    /**
     * The listener of the current activity.
     */
    private ProfileSaveListener activityCallback;
    private ResultCallback<ProfileService.CurrentProfileResponse> updateCallback;

    /**
     * The specific validators to the form fields.
     */
    private FieldBinding<LocalDate, LocalDate> birthDateValidator;
    private FieldBinding<String, String> occupationValidator;
    private FieldBinding<PostalCodePlaceDto, PostalCodePlaceDto> placeValidator;
    private FieldBinding<String, String> firstNameValidator;

    private SaveCancelActionsView actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ProfileSaveListener, or this cast fails at creation.
        this.activityCallback = (ProfileSaveListener) getActivity();

        // register the callback for the save result.
        this.updateCallback = eventBus.register("updateProfile", true, this::onUpdateCallback);

        if (eventBus.isBusy()) {
            ProgressDialogFragment.dismissDelayed(getActivity());
        }
    }

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        component.inject(this);
    }

    /**
     * Inherited Android Methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // load the relevant data.
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // This object is also the request body. onSave overwrites the form's fields on it, and
        // anything else asUpdateProfileDto filled in is sent unchanged.
        this.profileUpdate = this.session.context.getProfile().asUpdateProfileDto();
        // Uses the date format from the device's Android settings, so the displayed birth date
        // follows the user's locale.
        this.dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
        this.place = this.session.context.getProfile().getPlace();

        // init the controls.
        occupationInput = (EditText) rootView.findViewById(R.id.info_occupation);
        smokerSpinner = (Spinner) rootView.findViewById(R.id.info_smoker);
        bodyTypeSpinner = (Spinner) rootView.findViewById(R.id.info_body_type);
        sportinessSpinner = (Spinner) rootView.findViewById(R.id.info_sportiness);
        drinkerSpinner = (Spinner) rootView.findViewById(R.id.info_drinker_type);

        firstNameInput = (EditText) rootView.findViewById(R.id.basedata_input_firstname);

        birthDateInput = (EditText) rootView.findViewById(R.id.basedata_input_birthdate);

        genderSpinner = (Spinner) rootView.findViewById(R.id.basedata_input_gender);
        genderAdapter = new GenderFilterAdapter(getActivity());

        placeSelector = (PlaceSelectorView) rootView.findViewById(R.id.basedata_input_place);

        // init the controls.
        placeErrorView = (TextView) rootView.findViewById(R.id.basedata_error_place);
        birthDateErrorView = (TextView) rootView.findViewById(R.id.basedata_error_birthdate);

        // Each enum adapter puts a null row at position 0 before the values, and
        // setSpinnerSelection relies on that row when the profile has no value.
        smokerSpinner.setAdapter(new EnumSpinnerAdapter<>(getActivity(), SmokerTypeDto.values(), textFormatter));
        bodyTypeSpinner.setAdapter(new EnumSpinnerAdapter<>(getActivity(), BodyTypeDto.values(), textFormatter));
        sportinessSpinner.setAdapter(new EnumSpinnerAdapter<>(getActivity(), SportinessDto.values(), textFormatter));
        drinkerSpinner.setAdapter(new EnumSpinnerAdapter<>(getActivity(), AlcoholConsumptionDto.values(), textFormatter));
        genderSpinner.setAdapter(genderAdapter);

        // register the models to the correct controls.
        occupationValidator = bindField(occupationInput, new RuleChain().of(new DefaultLengthRule()).asRule());
        // First name is required and then length-checked. Occupation has only the length rule, so
        // it may stay empty.
        firstNameValidator = bindField(firstNameInput, new RuleChain().of(new RequiredRule<String>()).then(new DefaultLengthRule()).asRule());
        // The place rule keeps RequiredRule's check but gets a place-specific error message.
        Rule placeRule = new RequiredRule<>();
        placeRule.errorMessage = R.string.edit_profile_place_required;
        // Place has no text input, so its binding is built from a wrapper around the selector plus
        // the TextView that shows its error.
        placeValidator = new FieldBinding<>(placeRule,
                new PlaceErrorSink(placeSelector),
                new TextViewErrorSink(placeErrorView));
        // Committing and revalidating on each selection makes a "place required" error clear as
        // soon as a place is picked, without waiting for Save.
        placeSelector.setOnPlaceSelectedListener(() -> {
            placeValidator.commit();
            revalidate();
        });
        register(placeSelector, placeValidator);

        // The birth date value is read from the birthDate field through the lambda. The field must
        // therefore be updated before commit, as onDateSet does.
        birthDateValidator = new FieldBinding<>(
                new RuleChain().of(new RequiredRule<LocalDate>()).then(new BirthdateRule()).asRule(),
                () -> birthDate,
                new TextViewErrorSink(birthDateErrorView));
        register(birthDateInput, birthDateValidator);
        // The "datePicker" tag is the one the restore branch looks up to reattach the listener
        // after a rotation.
        birthDateInput.setOnClickListener(view -> {
            DatePickerFragment picker = DatePickerFragment.newInstance(birthDate);
            picker.listener = EditProfileFragment.this;
            picker.show(getFragmentManager(), "datePicker");
        });

        FragmentActivity context = getActivity();
        this.actionBar = new SaveCancelActionsView(context);
        this.actionBar.setListener(this);
        // The save/cancel bar is handed to the activity through ProfileSaveListener, which extends
        // CustomActionBarOwner.
        this.activityCallback.setCustomActionBar(this.actionBar);

        // Fresh start: every control is filled from profileUpdate. On restore only the birth date
        // is set here.
        if (savedInstanceState == null) {
            occupationInput.setText(profileUpdate.getOccupation());
            setSpinnerSelection(smokerSpinner, profileUpdate.getSmoking());
            setSpinnerSelection(bodyTypeSpinner, profileUpdate.getBodyType());
            setSpinnerSelection(sportinessSpinner, profileUpdate.getSportiness());
            setSpinnerSelection(drinkerSpinner, profileUpdate.getAlcoholConsumption());

            firstNameInput.setText(profileUpdate.getFirstName());
            // genderIndex turns the stored gender into a row position in genderAdapter.
            genderSpinner.setSelection(GenderFilterAdapter.genderIndex(profileUpdate.getGender()));

            // The stored birth date string is parsed into LocalDate. updateBirthDateText needs
            // both birthDate and dateFormat, which are both set by now.
            birthDate = LocalDate.of(profileUpdate.getBirthDate());
            placeSelector.setPlace(place);
            updateBirthDateText();
        } else {
            // Reads back the string written by birthDate.toString() in onSaveInstanceState.
            birthDate = LocalDate.of(savedInstanceState.getString("birthdate"));
            updateBirthDateText();
            DatePickerFragment picker = (DatePickerFragment) getFragmentManager().findFragmentByTag("datePicker");
            if (picker != null) {
                picker.listener = this;
            }
        }
        return rootView;
    }

    @Override
    protected final Uri getScreenUri() {
        return WhisparUris.UriType.MyProfile_Edit.buildUri();
    }

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.MyProfileEdit;
    }

    /**
     * The save button is enabled only while the fragment is visible.
     */
    @Override
    protected final void updateVisibility(boolean visible) {
        actionBar.setSaveButtonEnabled(visible);
    }

    /**
     * Runs when the "updateProfile" result arrives, and closes the dialog opened in onSave in both
     * cases.
     */
    private void onUpdateCallback(ProfileService.CurrentProfileResponse profile) {
        ProgressDialogFragment.dismissDelayed(getActivity());

        if (profile.isSuccess()) {
            activityCallback.onEditProfileFinished();
        } else {
            ApiErrorHandler.showApiError(getActivity(), profile);
        }
    }

    @Override
    public final void onSave() {
        // validate the input first.
        if (validate(true)) {
            // Text values come from each binding's validated result. Spinner values come straight
            // from the selection, so the empty row at position 0 sends null.
            profileUpdate.setOccupation(occupationValidator.result().value);
            profileUpdate.setSmoking((SmokerTypeDto) smokerSpinner.getSelectedItem());
            profileUpdate.setBodyType((BodyTypeDto) bodyTypeSpinner.getSelectedItem());
            profileUpdate.setSportiness((SportinessDto) sportinessSpinner.getSelectedItem());
            profileUpdate.setAlcoholConsumption((AlcoholConsumptionDto) drinkerSpinner.getSelectedItem());
            profileUpdate.setBirthDate(birthDate.toString());
            profileUpdate.setFirstName(firstNameValidator.result().value);
            // Only the place's key is sent. This relies on the required place rule having passed
            // in validate.
            profileUpdate.setPlace(placeValidator.result().value.getKey());
            // Each gender row holds a GenderList, and only its first entry is stored as the
            // profile's gender.
            profileUpdate.setGender(((GenderFilterAdapter.GenderList) genderSpinner.getSelectedItem()).get(0));
            // and send the update.
            String message = getString(R.string.saving);
            // The dialog opens before the request starts and is closed in onUpdateCallback.
            ProgressDialogFragment.show(getActivity(), message);

            UpdateProfileDto body = profileUpdate;
            ResultCallback<ProfileService.CurrentProfileResponse> callback = this.updateCallback;

            ApiRequest req = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/profile");
            req.body = body;
            ApiRequestBinding<ProfileService.CurrentProfileResponse> binding = req.bind(new ProfileService.CurrentProfileResponse());
            // CurrentProfileCallback gets the service and the registered callback, and through
            // that callback the outcome reaches onUpdateCallback.
            com.google.common.util.concurrent.Futures.addCallback(profileService.apiCaller.sendAndParse(binding), new CurrentProfileCallback(profileService, callback));
        }
    }

    @Override
    public final void onCancel() {
        // Cancel ends editing without sending; the changes made to profileUpdate are not
        // submitted.
        activityCallback.onEditProfileFinished();
    }

    /**
     * Other Utility.
     */
    private void updateBirthDateText() {
        // Writes birthDate into a Calendar so that the locale format from onCreateView can turn it
        // into display text.
        Calendar calendar = Calendar.getInstance();
        birthDate.setOnCalendar(calendar);
        birthDateInput.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Helpers.
     */
    private static <T extends Enum<T>> void setSpinnerSelection(Spinner spinner, T value) {
        // A null value selects row 0, the empty row that EnumSpinnerAdapter adds first.
        if (value == null) {
            // hard-coded fallback for empty input.
            spinner.setSelection(0);
        } else {
            // An unchecked cast: the spinner's adapter must be an ArrayAdapter of the same enum,
            // as the adapters set in onCreateView are.
            ArrayAdapter<T> adapter = (ArrayAdapter<T>) spinner.getAdapter();
            spinner.setSelection(adapter.getPosition(value));
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePickerDialog reports the month counted from 0, and it is passed to LocalDate.of
        // unchanged.
        birthDate = LocalDate.of(year, month, day);
        updateBirthDateText();
        // The field is updated before commit because the binding's lambda reads birthDate.
        // revalidate then refreshes the error view straight away.
        birthDateValidator.commit();
        revalidate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the birth date is stored here. Its toString form is what LocalDate.of parses on
        // restore.
        outState.putString("birthdate", birthDate.toString());
    }

    /**
     * Implemented by the host activity. It receives the action bar and is told when saving
     * succeeds or the user cancels.
     */
    public interface ProfileSaveListener extends CustomActionBarOwner {
        void onEditProfileFinished();
    }

    /**
     * A spinner adapter with a null row first, then the given enum values. For example, an enum
     * with four constants gives five rows. Each row's text comes from the matching
     * ProfileEnumFormatter method.
     */
    public static class EnumSpinnerAdapter<T extends Enum<?>> extends ArrayAdapter<T> {
        private final LayoutInflater inflater;
        private static Logger LOG = LoggerFactory.getLogger(EnumSpinnerAdapter.class);

        private ProfileEnumFormatter textFormatter;

        public EnumSpinnerAdapter(Context context, T[] values, ProfileEnumFormatter textFormatter) {
            // Resource 0 is passed because views are never built by ArrayAdapter here;
            // createItemView inflates them.
            super(context, 0);
            this.textFormatter = textFormatter;

            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // add the empty item first, so it is at position 0.
            add(null);
            // then add all values.
            addAll(values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner uses the compact platform layout, while getDropDownView uses the
            // drop-down layout.
            return createItemView(position, convertView, parent, android.R.layout.simple_spinner_item);
        }

        /**
         * Reuses convertView when one is given, otherwise inflates layoutId. Both platform layouts
         * used here have a TextView at their root, which is what the casts need.
         */
        private View createItemView(int position, View convertView, ViewGroup parent, int layoutId) {
            TextView view;
            if (convertView == null) {
                // if convertView hasn't been recycled, we have to inflate a new view.
                view = (TextView) inflater.inflate(layoutId, parent, false);
            } else {
                // otherwise we can just reuse the given view.
                view = (TextView) convertView;
            }

            // the actual mapping.
            T item = getItem(position);

            // The null row at position 0 shows as blank text.
            if (item == null) {
                view.setText("");
            } else if (item instanceof SportinessDto) {
                view.setText(textFormatter.formatSportiness((SportinessDto) item));
            } else if (item instanceof SmokerTypeDto) {
                view.setText(textFormatter.formatSmokerType((SmokerTypeDto) item));
            } else if (item instanceof BodyTypeDto) {
                view.setText(textFormatter.formatBodyType((BodyTypeDto) item));
            } else if (item instanceof AlcoholConsumptionDto) {
                view.setText(textFormatter.formatAlcoholConsumption((AlcoholConsumptionDto) item));
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LOG.trace("Rendering drop down view for {}", position);
            // Drop-down rows use the platform's drop-down item layout and the same text mapping as
            // the closed spinner.
            return createItemView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
        }
    }
}
