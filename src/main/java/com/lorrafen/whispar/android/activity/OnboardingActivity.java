package com.lorrafen.whispar.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import at.lorrafen.t4d.shared.user.dto.auth.PhoneNumberStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.push.alert.AlertDto;

import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.onboarding.OnboardingStartFragment;
import com.lorrafen.whispar.android.fragment.onboarding.PhoneCodeFragment;
import com.lorrafen.whispar.android.fragment.onboarding.SignupFragment;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogFragment;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

/**
 * Sign-up and login: the phone number, then the SMS code and, for a new number, the sign-up form.
 * A registered number is logged in when its code is verified, a new one when its profile is
 * created; both then go to the main screen. A login alert the server pushed (it logged the user out)
 * is shown over the first step and dropped when acknowledged.
 */
public class OnboardingActivity extends BaseActivity
        implements OnboardingStartFragment.PhoneSubmitListener, PhoneCodeFragment.PhoneCodeListener, SignupFragment.SignupListener,
        NotificationDialogFragment.NotificationListener {

    ProfileDateFormatter numberFormatter;
    AlertNotificationMessageService alertService;
    SessionManager profileHelper;

    /**
     * Number and key of the last code request; a new request for the same number sends the key again.
     */
    private String phoneNumber;
    private String verificationKey;

    public OnboardingActivity() {
        super();
        // Shown while logged out, so it must not redirect to itself.
        redirectToOnboarding = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            showStep(new OnboardingStartFragment(), false);
            final AlertDto loginAlert = alertService.cache.get("loginNotification", AlertDto.class);
            if (loginAlert != null) {
                new NotificationDialogFragment().withAlert(loginAlert).showWithTag(this, "notificationDialog");
            }
        } else {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            verificationKey = savedInstanceState.getString("verificationKey");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("verificationKey", verificationKey);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    private void showStep(Fragment fragment, boolean back) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public final void onPhoneSubmitted(String phone) {
        showStep(PhoneCodeFragment.newInstance(phone, phone.equals(phoneNumber) ? verificationKey : null), true);
    }

    @Override
    public final void showError(String errorMessage) {
        new MessageDialogFragment().withMessage(errorMessage).showDialog(this);
    }

    @Override
    public final void onVerificationSent(String phoneNumber, String verificationKey) {
        this.phoneNumber = phoneNumber;
        this.verificationKey = verificationKey;
    }

    @Override
    public final void onCodeVerified(String key, PhoneNumberStateDto state) {
        if (state == PhoneNumberStateDto.NEW) {
            showStep(SignupFragment.newInstance(key), true);
        } else {
            openMainScreen();
        }
    }

    @Override
    public final void onProfileCreated(CreateProfileResponseDto responseDto) {
        openMainScreen();
    }

    /**
     * A profile exists for the number by now: back to the phone number, whose code logs it in.
     */
    @Override
    public final void onProfileExists() {
        verificationKey = null;
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onAcknowledged(AlertDto ack) {
        alertService.cache.remove("loginNotification");
    }

    private void openMainScreen() {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
