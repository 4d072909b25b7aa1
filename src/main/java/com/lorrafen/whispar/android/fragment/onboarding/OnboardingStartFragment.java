/*
 * Shows the first onboarding screen, where the user picks a country and types a phone number, and
 * hands a validated number to the host activity. The get-started button and the keyboard's Next
 * action run the same two-step check: a required-value rule, then a phone rule tied to the
 * spinner's country. On failure the input shows an error, and a failed phone rule adds a
 * national-format example mobile number for that country. On success the chosen entry is stored in
 * the injected CountryCodes and the rule's result value goes to PhoneSubmitListener. The host
 * activity must implement that interface, and countryState must be injected before any submit.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.gis.CountryDto;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.e.validation.PhoneRule;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.view.CountrySpinner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnboardingStartFragment extends VisibilityAwareFragment {

	private static final Logger log = LoggerFactory
						.getLogger(OnboardingStartFragment.class);

	/**
	 * Set by injection in onStateChanged; both submit paths write the chosen spinner entry into
	 * its selectedCountry field.
	 */
	CountryCodes countryState;
	private EditText phoneInput;
	private CountrySpinner countrySpinner;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root is kept as a ScrollView because the layout listener below scrolls it while the
		// keyboard is attached to the phone field.
		final ScrollView view = (ScrollView) inflater.inflate(
				R.layout.onboarding_start, container, false);

		countrySpinner = (CountrySpinner) view.findViewById(R.id.country_input);
		countrySpinner.setFormat(CountrySpinner.CountryFormat.NAME_ONLY);

		Button getStartedButton = (Button) view
							.findViewById(R.id.onboarding_get_started_button);

		getStartedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // phoneInput is assigned further down this method; reading it here works because
                // clicks only arrive after onCreateView has returned.
                String phone = phoneInput.getText().toString();

                RequiredRule<String> r = new RequiredRule<String>();
                Rule.Result result = r.validate(phone);
                // An empty entry stops here with the required rule's message resource, and the
                // phone rule is never run on it.
                if (result.hasError()) {
                    phoneInput.setError(getString(result.error));
				} else {
					// Validation depends on the spinner's current country, so the same digits can
					// pass for one country and fail for another.
					PhoneRule phoneRule = new PhoneRule(selectedCountry());
					Rule.Result phoneResult = phoneRule.validate(phone);
                    if (phoneResult.hasError()) {
						// The error text embeds an example mobile number for the region named by
						// the selected CountryDto, formatted in national style, as a hint of the
						// expected form.
						PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
						Phonenumber.PhoneNumber parse = phoneUtil.getExampleNumberForType(selectedCountry()
											.name(),
											                PhoneNumberUtil.PhoneNumberType.MOBILE);
                        phoneInput.setError(getString(R.string.error_phone, phoneUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)));
					} else {
						// The country is stored before the listener call, so the activity can read
						// it while handling the number; the rule's result value, not the raw text,
						// is what gets submitted.
						countryState.selectedCountry = (CountryCodes.CountryEntry) countrySpinner
											.getSelectedItem();
						((PhoneSubmitListener) getActivity())
                                .onPhoneSubmitted((String) phoneResult.value);
					}
				}
			}
		});

		final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
							.getSystemService(Activity.INPUT_METHOD_SERVICE);

		this.phoneInput = (EditText) view.findViewById(R.id.phone_input);

		phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent keyEvent) {
				// Only IME_ACTION_NEXT is handled; any other action returns false and keeps the
				// default handling.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT) {

					String phone = phoneInput.getText().toString();
                    RequiredRule<String> r = new RequiredRule<String>();
					Rule.Result result = r.validate(phone);
                    if (result.hasError()) {
						phoneInput.setError(getString(result.error));
					} else {
						PhoneRule phoneRule = new PhoneRule(selectedCountry());
						Rule.Result phoneResult = phoneRule.validate(phone);
                        if (phoneResult.hasError()) {
							PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
							Phonenumber.PhoneNumber parse = phoneUtil.getExampleNumberForType(selectedCountry()
												.name(),
												PhoneNumberUtil.PhoneNumberType.MOBILE);
                            phoneInput.setError(getString(R.string.error_phone, phoneUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)));
						} else {
							countryState.selectedCountry = (CountryCodes.CountryEntry) countrySpinner
												.getSelectedItem();
							((PhoneSubmitListener) getActivity())
                                    .onPhoneSubmitted((String) phoneResult.value);
							handled = true;
						}
					}

					// handled is true for every Next action, valid or not, so the event is always
					// consumed here.
					handled = true;
				}

				return handled;
			}
		});

		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
                log.trace("layout changed. imm active: {}, {}",
								                inputMethodManager.isActive(),
					inputMethodManager
									.isActive(phoneInput));

				// While the keyboard serves phoneInput, each layout change scrolls to the bottom
				// of the scroll content.
				if (inputMethodManager.isActive(phoneInput))
					view.scrollTo(0, view.getBottom());
			}
		});

		return view;
	}

	@Override
    protected void onStateChanged(ApplicationComponent state) {
        // Runs with the application component; injection fills countryState and the inherited
        // members.
        state.inject(this);
    }

	@Override
	protected AnalyticsScreen getScreenType() {
		return AnalyticsScreen.StartLaunch;
	}

	/**
	 * Maps the spinner's CountryEntry to CountryDto by enum name, so a name missing from
	 * CountryDto makes valueOf throw IllegalArgumentException.
	 */
	private CountryDto selectedCountry() {
		CountryCodes.CountryEntry country = (CountryCodes.CountryEntry) countrySpinner
							.getSelectedItem();
		return CountryDto.valueOf(country.country.name());
	}

	/**
	 * The host activity must implement this, since getActivity() is cast to it on submit and any
	 * other host throws ClassCastException.
	 */
	public interface PhoneSubmitListener {
		void onPhoneSubmitted(String phone);
	}
}
