/*
 * Collects the sign-up profile (own gender, genders searched for, first name, birth date and
 * place), checks it in a fixed order and posts it to /api/profile. The CreateProfileDto built in
 * onCreate holds the phone verification key from the arguments and is refilled from the views on
 * every submit. A handler registered on the inherited eventBus closes the progress dialog and
 * reports the result to the host through SignupListener, with a profile-exists error routed
 * separately. The birth date arrives from a DatePickerFragment through onDateSet, is kept across
 * recreation in the saved Bundle, and is shown in the device's date format.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.base.ValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.generic.LocalDate;
import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;
import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileDto;
import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;

import com.google.common.collect.Lists;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.e.validation.BirthdateRule;
import com.lorrafen.whispar.android.e.validation.DefaultLengthRule;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.e.validation.RuleChain;
import com.lorrafen.whispar.android.fragment.DatePickerFragment;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.CreateProfileCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.PlaceSelectorView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collections;

/**
 * Implements OnDateSetListener so the date picker can report the chosen date straight to this
 * fragment.
 */
public final class SignupFragment extends VisibilityAwareFragment implements DatePickerDialog.OnDateSetListener {

    private SignupListener listener;

    /**
     * Implemented by the host activity, which onAttach casts to this type.
     */
    public interface SignupListener {
        void onProfileCreated(CreateProfileResponseDto responseDto);
        void onProfileExists();
    }

    /**
     * A Provider rather than a value, so the language is read at the moment the profile is
     * submitted.
     */
    javax.inject.Provider<UILanguageDto> languageProvider;
    /**
     * Filled by appComponent.inject in onStateChanged; its apiCaller sends the create request.
     */
    ProfileService profileService;

    private RadioGroup genderGroup;
    private RadioGroup searchForGenderGroup;
    private EditText firstNameInput;
    private EditText birthDateInput;
    private PlaceSelectorView placeSelector;

    /**
     * Set in onCreate from the device's short date settings; only used to display birthDate.
     */
    private DateFormat dateFormat;
    /**
     * Null until a date is picked or restored; the submit check and the picker's starting date
     * both depend on that.
     */
    private LocalDate birthDate;

    private ResultCallback<ProfileService.CreateProfileResponse> profileResponseHandler;

    /**
     * Created once per fragment instance; each submit overwrites every field except the
     * verification key.
     */
    private CreateProfileDto profileDto;

    /**
     * The key is copied into profileDto in onCreate.
     */
    public static SignupFragment newInstance(String phoneVerifyKey) {
        SignupFragment instance = new SignupFragment();
        Bundle args = new Bundle();
        args.putString("phoneVerifyKey", phoneVerifyKey);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with a ClassCastException if the host activity does not implement SignupListener.
        listener = (SignupListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());

        profileDto = new CreateProfileDto();
        profileDto.setPhoneVerificationKey(getArguments().getString("phoneVerifyKey"));

        // Resizing the window for the keyboard keeps the lower fields reachable; onDestroy
        // replaces this with SOFT_INPUT_STATE_UNSPECIFIED.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        profileResponseHandler = eventBus.register("createProfileReceiver", true, new EventCallback<ProfileService.CreateProfileResponse>() {
            @Override
            public void onEvent(ProfileService.CreateProfileResponse event) {
                // The progress dialog shown on submit is dismissed first, whatever the outcome.
                ProgressDialogFragment.dismissDelayed(getActivity());
                if (event.isSuccess()) {
                    listener.onProfileCreated(event.successData);
                } else {
                    boolean profileExists = false;
                    // A profile-exists error on the verification key goes back to the phone number
                    // through onProfileExists instead of the generic error dialog.
                    if (event.isValidationFailed() && "error.profileExists".equals(((ValidationErrorDto) event.validationData).getFields().get("phoneVerificationKey"))) {
                        profileExists = true;
                        listener.onProfileExists();
                    }

                    // The generic API error is shown only when the profile-exists case did not
                    // apply.
                    if (!profileExists) {
                        ApiErrorHandler.showApiError(getActivity(), event);
                    }
                }
            }
        });

        // Dismiss ongoing progress dialogs
        if (eventBus.wasRequestLost()) {
            // Without this, a create request whose result never arrives would leave the progress
            // dialog open.
            ProgressDialogFragment.dismissDelayed(getActivity());
        }
    }

    @Override
    protected void onStateChanged(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.StartRegistration;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored in string form; onCreateView restores it with LocalDate.of(String).
        if (birthDate != null) {
            outState.putString("birthDateValue", birthDate.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_signup, container, false);

        TextView legalLink = (TextView) view.findViewById(R.id.onboarding_signup_legal_text);
        // The legal text is HTML; the LinkMovementMethod set below makes its links respond to
        // taps.
        legalLink.setText(Html.fromHtml(getString(R.string.onboarding_signup_legal)));

        genderGroup = (RadioGroup) view.findViewById(R.id.onboarding_signup_gender);
        searchForGenderGroup = (RadioGroup) view.findViewById(R.id.onboarding_signup_search_for_gender);

        firstNameInput = (EditText) view.findViewById(R.id.onboarding_signup_first_name);

        birthDateInput = (EditText) view.findViewById(R.id.onboarding_signup_birthdate);
        birthDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate date = birthDate;
                // With no date chosen yet, the picker opens on today's day and month with the year
                // 30 lower.
                if (date == null) {
                    Calendar today = Calendar.getInstance();
                    today.set(Calendar.YEAR, today.get(Calendar.YEAR) - 30);
                    date = LocalDate.of(today);
                }

                DatePickerFragment fragment = DatePickerFragment.newInstance(date);
                // The picker reports back through onDateSet on this fragment.
                fragment.listener = SignupFragment.this;
                fragment.show(getFragmentManager(), "DATE_PICKER");
            }
        });

        placeSelector = (PlaceSelectorView) view.findViewById(R.id.onboarding_signup_place_selector);
        legalLink.setMovementMethod(LinkMovementMethod.getInstance());

        Button createProfileButton = (Button) view.findViewById(R.id.onboarding_signup);
        createProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Language, genders, name, date and place are all reassigned on each submit, so
                // values from an earlier attempt never linger.
                profileDto.setLanguage(languageProvider.get()
);

                // Any unmapped id, including -1 when no button is checked, leaves gender null,
                // which the first check below rejects.
                switch (genderGroup.getCheckedRadioButtonId()) {
                    case R.id.signup_gender_male:
                        profileDto.setGender(GenderDto.MALE);
                        break;
                    case R.id.signup_gender_female:
                        profileDto.setGender(GenderDto.FEMALE);
                        break;
                    default:
                        profileDto.setGender(null);
                }

                switch (searchForGenderGroup.getCheckedRadioButtonId()) {
                    case R.id.signup_search_for_male:
                        profileDto.setSearchForGender(Collections.singletonList(GenderDto.MALE));
                        break;
                    case R.id.signup_search_for_female:
                        profileDto.setSearchForGender(Collections.singletonList(GenderDto.FEMALE));
                        break;
                    case R.id.signup_search_for_both:
                        // Both maps to a two-element list; nothing checked leaves the list null
                        // and fails the second check.
                        profileDto.setSearchForGender(Lists.newArrayList(GenderDto.MALE, GenderDto.FEMALE));
                        break;
                    default:
                        profileDto.setSearchForGender(null);
                }

                profileDto.setFirstName(firstNameInput.getText().toString());
                // Sent in LocalDate's string form, or null when no date was picked.
                profileDto.setBirthDate(birthDate == null ? null : birthDate.toString());
                profileDto.setPlaceKey(placeSelector.getSelectedPlace() == null ? null : placeSelector.getSelectedPlace().getKey());

                // The else-if chain stops at the first failure, so only one dialog appears:
                // missing gender and an empty name show only the gender message. The order is
                // gender, searched genders, first name, date present, BirthdateRule, place.
                boolean valid = true;
                if (profileDto.getGender() == null) {
                    genderGroup.requestFocus();
                    valid = false;
                    showError(getString(R.string.onboarding_signup_error_gender));
                } else if (profileDto.getSearchForGender() == null || profileDto.getSearchForGender().isEmpty()) {
                    searchForGenderGroup.requestFocus();
                    valid = false;
                    showError(getString(R.string.onboarding_signup_error_search_for_gender));
                } else if (new RuleChain().of(new RequiredRule<String>()).then(new DefaultLengthRule()).asRule().
                        validate(profileDto.getFirstName()).hasError()) {
                    // The name must be present and pass DefaultLengthRule before focus moves on.
                    firstNameInput.requestFocus();
                    valid = false;
                    showError(getString(R.string.onboarding_signup_error_first_name));
                } else if (birthDate == null) {
                    // Unlike the other checks, a missing date requests no focus.
                    valid = false;
                    showError(getString(R.string.onboarding_signup_error_birthdate));
                } else {
                    // BirthdateRule supplies its own message resource in result.error.
                    Rule.Result birthDateResult = new BirthdateRule().validate(birthDate);
                    if (birthDateResult.hasError()) {
                        valid = false;
                        showError(getString(birthDateResult.error));
                    } else if (profileDto.getPlaceKey() == null) {
                        placeSelector.requestFocus();
                        valid = false;
                        showError(getString(R.string.onboarding_signup_error_place));
                    }
                }

                if (valid) {
                    // The dialog stays until the response handler, or the lost-request check in
                    // onCreate, dismisses it.
                    ProgressDialogFragment.show(getActivity(), getString(R.string.onboarding_signup_progress_message));
                    ProfileService service = profileService;
                    ApiCaller apiCaller = service.apiCaller;
                    ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/profile");
                    request.body = profileDto;
                    request.authIncluded = false;
                    // The response reaches profileResponseHandler through CreateProfileCallback.
                    com.google.common.util.concurrent.Futures.addCallback(apiCaller.execute(request.withResponse(new ProfileService.CreateProfileResponse())),
                            new CreateProfileCallback(service, profileResponseHandler));
                }
            }
        });


        if (savedInstanceState != null) {
            // Restored after birthDateInput is found, so updateBirthDateText has a view to write
            // to.
            birthDate = LocalDate.of(savedInstanceState.getString("birthDateValue"));
            updateBirthDateText();
        }

        return view;
    }

    private void showError(String errorMessage) {
        // A new MessageDialogFragment is shown for each error.
        new MessageDialogFragment().withMessage(errorMessage).showDialog(getActivity());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Android's DatePicker reports the month as 0 for January; the value is passed to
        // LocalDate.of unchanged.
        birthDate = LocalDate.of(year, month, day);
        updateBirthDateText();
    }

    /**
     * Goes through a Calendar so the device dateFormat can render the date; a null date clears the
     * field.
     */
    private void updateBirthDateText() {
        if (birthDate == null) {
            birthDateInput.setText("");
        } else {
            Calendar calendar = Calendar.getInstance();
            birthDate.setOnCalendar(calendar);
            birthDateInput.setText(dateFormat.format(calendar.getTime()));
        }
    }
}
