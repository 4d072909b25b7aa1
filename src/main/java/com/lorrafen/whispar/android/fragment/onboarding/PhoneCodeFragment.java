/*
 * Drives the SMS code step of phone onboarding: on first creation without a known key it posts the
 * phone number to /api/auth/phone/requestCode, stores the returned verification key and number
 * state, then lets the user submit a code to /api/auth/phone/verify. Both requests complete
 * through handlers registered on the inherited eventBus, and each outcome is passed to the host
 * activity through PhoneCodeListener. The fields verificationKey, numberState and
 * secondRequestOngoing are the shared state: the handlers and the submit paths change them and
 * then call updateViews, which derives the button, progress view and welcome label from them. The
 * key, state and in-flight flag survive recreation through the saved-instance Bundle.
 */
package com.lorrafen.whispar.android.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import at.lorrafen.t4d.shared.user.dto.auth.PhoneNumberStateDto;
import at.lorrafen.t4d.shared.user.dto.base.ValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendPhoneVerificationCodeRequestDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendPhoneVerificationCodeResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.VerifyPhoneCodeRequestDto;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.RuleChain;
import com.lorrafen.whispar.android.e.validation.SmsCodeRule;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AuthController;
import com.lorrafen.whispar.android.service.VerifyPhoneCodeCallback;
import com.lorrafen.whispar.android.service.SendPhoneVerificationCodeCallback;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.util.ApiErrorHandler;

import java.util.Map;

public final class PhoneCodeFragment extends VisibilityAwareFragment {

    /**
     * Set in onAttach from the host activity; receives the success and error outcomes of both
     * requests.
     */
    private PhoneCodeListener listener;

    /**
     * Filled by appComponent.inject in onStateChanged; its apiCaller sends both requests.
     */
    AuthController phoneService;

    /**
     * Null until the requestCode response or a restored Bundle supplies it; while null,
     * updateViews keeps the submit button disabled.
     */
    private String verificationKey;
    /**
     * Only compared against NEW, to choose between the new-user and welcome-back label text.
     */
    private PhoneNumberStateDto numberState;
    private String phoneNumber;

    /**
     * True from a valid code submit until the verify handler runs; while true the button is
     * disabled and the progress view shown, which blocks a second submit.
     */
    private boolean secondRequestOngoing = false;

    private TextView welcomeLabel;
    private View progressView;
    private TextView smsCodeLabel;
    private EditText codeInput;
    private Button submitButton;

    /**
     * Kept as a field, unlike the SMS handler, because both submit paths in onCreateView hand it
     * to VerifyPhoneCodeCallback.
     */
    private ResultCallback<AuthController.VerifyPhoneCodeResponse> verifyResponseHandler;

    /**
     * Stores the phone number under NUMBER and the given key under VERIFICATION_KEY; onCreate
     * reads NUMBER at once, while VERIFICATION_KEY is only read when a code request is sent.
     */
    public static PhoneCodeFragment newInstance(String number, String verificationKey) {
        Bundle args = new Bundle();
        args.putString("NUMBER", number);
        args.putString("VERIFICATION_KEY", verificationKey);

        PhoneCodeFragment fragment = new PhoneCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host activity, so any activity showing this fragment must implement
        // PhoneCodeListener or attaching fails with a ClassCastException.
        listener = (PhoneCodeListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.phoneNumber = getArguments().getString("NUMBER");

        // Restores what onSaveInstanceState wrote; KEY and NUMBER_STATE are only written together,
        // and SECOND_REQUEST_ONGOING falls back to false when absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("KEY")) {
                verificationKey = savedInstanceState.getString("KEY");
                // The state was saved as its ordinal, so reordering the PhoneNumberStateDto
                // constants would restore the wrong value.
                numberState = PhoneNumberStateDto.values()[savedInstanceState.getInt("NUMBER_STATE")];
            }
            secondRequestOngoing = savedInstanceState.getBoolean("SECOND_REQUEST_ONGOING");
        }

        // Registered before any request is sent so the requestCode result has a receiver; the
        // returned ResultCallback is what SendPhoneVerificationCodeCallback is given below.
        ResultCallback<AuthController.SendPhoneVerificationCodeResponse> smsCodeHandler =
            eventBus.register("smsCodeRequest", true, new EventCallback<AuthController.SendPhoneVerificationCodeResponse>() {
                @Override
                public void onEvent(AuthController.SendPhoneVerificationCodeResponse event) {
                    if (event.isSuccess()) {
                        SendPhoneVerificationCodeResponseDto dto = event.successData;
                        verificationKey = dto.getPhoneVerificationKey();
                        numberState = dto.getPhoneNumberState();
                        updateViews();
                        // Tells the host the code was sent, with the new key, after the views
                        // already show the enabled button.
                        listener.onVerificationSent(phoneNumber, verificationKey);
                    } else {
                        if (event.isValidationFailed()) {
                            Map<String, String> validationFields = ((ValidationErrorDto) event.validationData).getFields();
                            // DELETED and BANNED on the phone field get their own messages and
                            // return early so the generic API message is not shown as well.
                            if ("error.DELETED".equals(validationFields.get("phone"))) {
                                listener.showError(getString(R.string.onboarding_phone_deleted));
                                return;
                            }
                            if ("error.BANNED".equals(validationFields.get("phone"))) {
                                listener.showError(getString(R.string.onboarding_phone_banned));
                                return;
                            }
                        }

                        // Any other failure, including validation errors on other fields, shows
                        // the message derived by ApiErrorHandler.
                        listener.showError(ApiErrorHandler.getApiErrorMessage(getActivity(), event));
                    }
                }
            });

        verifyResponseHandler =
            eventBus.register("verifyCodeRequest", true, new EventCallback<AuthController.VerifyPhoneCodeResponse>() {
                @Override
                public void onEvent(AuthController.VerifyPhoneCodeResponse event) {
                    // Cleared and redrawn before the result is inspected, so the button is
                    // re-enabled and the progress view hidden whatever the outcome.
                    secondRequestOngoing = false;
                    updateViews();

                    if (event.isSuccess()) {
                        // Passes the key that was sent with the code plus the number state
                        // reported by the verify response.
                        listener.onCodeVerified(verificationKey, event.successData.getPhoneNumberState());
                    } else if (event.isValidationFailed()) {
                        Map<String, String> validationFields = ((ValidationErrorDto) event.validationData).getFields();
                        String keyErrorCode = validationFields.get("phoneVerificationKey");
                        String codeErrorCode = validationFields.get("verificationCode");
                        String phoneErrorCode = validationFields.get("phone");

                        // Phone errors are checked first, so a deleted or banned number wins over
                        // any code or key error in the same response.
                        if ("error.DELETED".equals(phoneErrorCode)) {
                            listener.showError(getString(R.string.onboarding_phone_deleted));
                        } else if ("error.BANNED".equals(phoneErrorCode)) {
                            listener.showError(getString(R.string.onboarding_phone_banned));
                        } else if ("error.invalid".equals(codeErrorCode)) {
                            // When both code and key are invalid the host receives
                            // onVerificationSent with a null key before the max-attempts message;
                            // a bad code alone only sets an inline error on codeInput.
                            if ("error.invalid".equals(keyErrorCode)) {
                                listener.onVerificationSent(phoneNumber, null);
                                listener.showError(getString(R.string.onboarding_code_max_attempts_reached));
                            } else {
                                codeInput.setError(getString(R.string.error_sms_code));
                            }
                        } else {
                            listener.showError(ApiErrorHandler.getApiErrorMessage(getActivity(), event));
                        }
                    } else {
                        // Failures that are not validation errors are shown by ApiErrorHandler
                        // itself rather than through the listener.
                        ApiErrorHandler.showApiError(getActivity(), event);
                    }
                }
            });

        // Request an SMS code if no verification key is known yet
        if (eventBus.isFirstRun() && verificationKey == null) {
            // Sends the phone number together with the key from the arguments; the response
            // reaches smsCodeHandler through SendPhoneVerificationCodeCallback.
            SendPhoneVerificationCodeRequestDto requestDto = new SendPhoneVerificationCodeRequestDto();
            requestDto.setPhone(phoneNumber);
            requestDto.setPhoneVerificationKey(getArguments().getString("VERIFICATION_KEY"));

            AuthController controller = phoneService;
            ApiCaller apiCaller = controller.apiCaller;
            ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/auth/phone/requestCode");
            request.body = requestDto;
            // Both requests in this fragment are sent with authIncluded false.
            request.authIncluded = false;
            com.google.common.util.concurrent.Futures.addCallback(apiCaller.execute(request), new SendPhoneVerificationCodeCallback(controller, smsCodeHandler));
        }

        // Clean up from unfinished network processing
        if (eventBus.wasRequestLost()) {
            // Without this reset, a verify request whose result never arrives would leave
            // updateViews keeping the button disabled and the progress view shown.
            secondRequestOngoing = false;
        }
    }

    @Override
    protected void onStateChanged(ApplicationComponent appComponent) {
        // Fills the injected fields, phoneService among them, from the given component.
        appComponent.inject(this);
    }

    @Override
    protected AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.StartCodeValidation;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved while no key is known, so a recreated fragment finds no KEY and
        // onCreate may request a code again.
        if (verificationKey != null) {
            outState.putString("KEY", verificationKey);
            outState.putInt("NUMBER_STATE", numberState.ordinal());
            outState.putBoolean("SECOND_REQUEST_ONGOING", secondRequestOngoing);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ScrollView type is needed for the bottom-scroll listener added below.
        final ScrollView layout = (ScrollView) inflater.inflate(R.layout.onboarding_code, container, false);

        welcomeLabel = (TextView) layout.findViewById(R.id.onboarding_welcome_label);
        progressView = layout.findViewById(R.id.progressBar);

        smsCodeLabel = (TextView) layout.findViewById(R.id.onboarding_sms_code_label);
        codeInput = (EditText) layout.findViewById(R.id.onboarding_code_input);
        submitButton = (Button) layout.findViewById(R.id.onboarding_get_started_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SmsCodeRule();
                // The cleaned text is written back so the field shows exactly the code that is
                // validated and sent.
                String sms = SmsCodeRule.stripNonDigits(codeInput.getText().toString());
                codeInput.setText(sms);
                // RequiredRule runs before SmsCodeRule; result.error is used as a string resource
                // id for the inline error.
                Rule.Result result = new RuleChain().of(new RequiredRule<String>()).then(new SmsCodeRule())
                        .asRule().validate(sms);

                if (result.hasError()) {
                    codeInput.setError(getString(result.error));
                } else {
                    VerifyPhoneCodeRequestDto requestDto = new VerifyPhoneCodeRequestDto();
                    requestDto.setPhoneVerificationKey(verificationKey);
                    requestDto.setVerificationCode(sms);
                    AuthController controller = phoneService;
                    ApiCaller apiCaller = controller.apiCaller;
                    ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/auth/phone/verify");
                    request.body = requestDto;
                    request.authIncluded = false;
                    // The verify response reaches verifyResponseHandler through
                    // VerifyPhoneCodeCallback.
                    com.google.common.util.concurrent.Futures.addCallback(apiCaller.execute(request.withResponse(new AuthController.VerifyPhoneCodeResponse())),
                            new VerifyPhoneCodeCallback(controller, verifyResponseHandler));

                    // Marked in flight after the call is queued; the redraw disables the button so
                    // another tap cannot send a second code.
                    secondRequestOngoing = true;
                    updateViews();

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard from codeInput's window once a valid code has been
                    // sent.
                    imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                }
            }
        });

        String phoneNumberText;
        try {
            // Numbers without a leading country code are parsed in the AT region; a parsed number
            // is shown in international format, with its + country code prefix.
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(phoneNumber, "AT");
            phoneNumberText = PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            // Input that cannot be parsed is shown exactly as entered.
            phoneNumberText = phoneNumber;
        }
        // The label string is HTML with the formatted number inserted as its format argument.
        smsCodeLabel.setText(Html.fromHtml(getString(R.string.onboarding_sms_code_label, phoneNumberText)));

        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Repeats the submit button's validate-and-send flow for the keyboard's Done
                // action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    new SmsCodeRule();
                    String sms = SmsCodeRule.stripNonDigits(codeInput.getText().toString());
                    codeInput.setText(sms);
                    Rule.Result result2 = new RuleChain().of(new RequiredRule<String>())
                        .then(new SmsCodeRule()).asRule().validate(sms);

                    if (result2.hasError()) {
                        codeInput.setError(getString(result2.error));
                    } else {
                        VerifyPhoneCodeRequestDto requestDto = new VerifyPhoneCodeRequestDto();
                        requestDto.setPhoneVerificationKey(verificationKey);
                        requestDto.setVerificationCode(sms);
                        AuthController controller = phoneService;
                        ApiCaller apiCaller = controller.apiCaller;
                        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.POST, "/api/auth/phone/verify");
                        request.body = requestDto;
                        request.authIncluded = false;
                        com.google.common.util.concurrent.Futures.addCallback(apiCaller.execute(request.withResponse(new AuthController.VerifyPhoneCodeResponse())),
                                new VerifyPhoneCodeCallback(controller, verifyResponseHandler));

                        secondRequestOngoing = true;
                        updateViews();

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                    }
                    // Done is reported as handled even when validation fails, so the keyboard's
                    // default Done handling does not run as well; other actions return false.
                    result = true;
                }
                return result;
            }
        });

        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Scrolls to the bottom after every layout change, such as a resize when the
                // keyboard opens, so the lower part of the form stays in view.
                layout.scrollTo(0, layout.getBottom());
            }
        });

        codeInput.requestFocus();
        // Applies the current key and in-flight state to the new views, so a restored key shows
        // the enabled button at once.
        updateViews();
        return layout;
    }

    /**
     * Three cases: no key leaves the button disabled with progress view and label hidden; a key
     * with a request in flight disables the button and shows the progress view; a key while idle
     * enables the button and fades the label in. The label text is chosen whenever a key is known.
     */
    private void updateViews() {
        if (verificationKey == null) {
            submitButton.setEnabled(false);
            progressView.setVisibility(View.INVISIBLE);
            welcomeLabel.setVisibility(View.INVISIBLE);
        } else {
            if (numberState == PhoneNumberStateDto.NEW) {
                welcomeLabel.setText(R.string.onboarding_welcome_new_label);
            } else {
                welcomeLabel.setText(R.string.onboarding_welcome_back_label);
            }

            if (secondRequestOngoing) {
                submitButton.setEnabled(false);
                progressView.setVisibility(View.VISIBLE);
                welcomeLabel.setVisibility(View.INVISIBLE);
            } else {
                submitButton.setEnabled(true);
                progressView.setVisibility(View.INVISIBLE);
                welcomeLabel.setVisibility(View.VISIBLE);
                // Starting again from alpha 0 replays the 250 ms fade on every idle redraw, for
                // example after each failed verify.
                welcomeLabel.setAlpha(0f);
                welcomeLabel.animate().alpha(1f).setDuration(250);
            }
        }
    }

    /**
     * Implemented by the host activity; showError receives display text, and onVerificationSent
     * can get a null key after both code and key were rejected.
     */
    public interface PhoneCodeListener {
        void showError(String errorMessage);
        void onVerificationSent(String phoneNumber, String verificationKey);
        void onCodeVerified(String key, PhoneNumberStateDto state);
    }
}
