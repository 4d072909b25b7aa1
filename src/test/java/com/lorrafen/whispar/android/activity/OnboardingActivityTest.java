/*
 * Drives the onboarding screen against the stub server held by AppTestSupport. It covers phone
 * entry, the SMS code, the signup form and the screens a login can lead to. The helper requestCode
 * must run before enterCode, because the code field only exists once the code request has come
 * back. Tests that change a server setting restore it in a finally block, so the tests after them
 * see the usual value.
 */
package com.lorrafen.whispar.android.activity;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.fragment.onboarding.SignupFragment;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.util.StoreLinks;
import com.lorrafen.whispar.android.view.PlaceSelectorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /**
     * JUnit creates a new test instance for each test, so this initializer gives every test a
     * fresh onboarding screen.
     */
    private OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();

    private void requestCode(String phone) {
        ((EditText) onboarding.findViewById(R.id.phone_input)).setText(phone);
        onboarding.findViewById(R.id.onboarding_get_started_button).performClick();
        // performClick returns before the server answers. The round-trip is treated as finished
        // once the code field exists and the button is enabled again.
        waitFor(() -> onboarding.findViewById(R.id.onboarding_code_input) != null
                && onboarding.findViewById(R.id.onboarding_get_started_button).isEnabled());
    }

    private void enterCode(String code) {
        ((EditText) onboarding.findViewById(R.id.onboarding_code_input)).setText(code);
        // Nothing is awaited here. Each caller waits for the outcome it expects: the signup form,
        // a field error or the next activity.
        onboarding.findViewById(R.id.onboarding_get_started_button).performClick();
    }

    private boolean loggedIn() {
        return AppTestSupport.session().loggedIn;
    }

    @Test
    public void newNumberSignsUpAndIsLoggedIn() {
        requestCode("+436641900001");
        enterCode(server.lastCodeFor("+436641900001"));
        // The signup form only appears when the server treats the number as new.
        waitFor(() -> onboarding.findViewById(R.id.onboarding_signup) != null);

        ((RadioButton) onboarding.findViewById(R.id.signup_gender_female)).setChecked(true);
        ((RadioButton) onboarding.findViewById(R.id.signup_search_for_male)).setChecked(true);
        ((EditText) onboarding.findViewById(R.id.onboarding_signup_first_name)).setText("Eva");
        ((SignupFragment) onboarding.getSupportFragmentManager().findFragmentById(android.R.id.content)).onDateSet(null, 1990, 4, 12);
        // The birth date above is set by calling the fragment's date callback directly, which
        // skips the picker dialog. The place is looked up from the postal code asynchronously, so
        // signup is clicked only after a place has been selected.
        PlaceSelectorView place = onboarding.findViewById(R.id.onboarding_signup_place_selector);
        ((EditText) place.findViewById(R.id.postal_code)).setText("1010");
        waitFor(() -> place.getSelectedPlace() != null);
        onboarding.findViewById(R.id.onboarding_signup).performClick();

        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        waitFor(() -> (next[0] = shadowOf(onboarding).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(loggedIn());
        assertEquals("Eva", AppTestSupport.session().context.getProfile().getFirstName());
    }

    @Test
    public void registeredNumberLogsInWithItsCode() {
        // logIn runs the whole code flow for a number that is already registered and returns the
        // intent that followed.
        Intent next = AppTestSupport.logIn("+436641000004");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loggedIn());
        assertEquals("David", AppTestSupport.session().context.getProfile().getFirstName());
    }

    @Test
    public void wrongCodeShowsItsFieldError() {
        requestCode("+436641000005");
        // The chosen code always differs from the issued one. If the server issued "00000",
        // "11111" is sent; otherwise "00000" is sent.
        enterCode("00000".equals(server.lastCodeFor("+436641000005")) ? "11111" : "00000");
        EditText code = onboarding.findViewById(R.id.onboarding_code_input);
        waitFor(() -> code.getError() != null);
        assertEquals(onboarding.getString(R.string.error_sms_code), code.getError().toString());
        assertTrue(!loggedIn());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        onboarding.findViewById(R.id.onboarding_get_started_button).performClick();
        // The empty phone is caught locally. The error is set as soon as the click returns, and
        // the code field never comes into being.
        assertEquals(onboarding.getString(R.string.error_required), ((EditText) onboarding.findViewById(R.id.phone_input)).getError().toString());
        assertNull(onboarding.findViewById(R.id.onboarding_code_input));
    }

    @Test
    public void loginAlertLogsOutAndIsShownOnTheOnboardingScreenUntilAcknowledged() throws Exception {
        // The main screen is built with the intent returned by signUp.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.signUp("+436641900004", "Lena")).setup().get();
        // Pushes are wired after the main screen exists and before the alert is sent, so the alert
        // reaches the running app.
        AppTestSupport.wirePushes();
        server.sendAlert(server.profileKeyFor("+436641900004"), "Signed out", "Please log in again", "LOGIN");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertFalse(loggedIn());
        // The onboarding screen is built from the intent the main screen started. That intent is
        // the path by which the alert text reaches it.
        Robolectric.buildActivity(OnboardingActivity.class, next[0]).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please log in again", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(() -> !dialog.isShowing());
        // acknowledged, it is not shown again
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        // A second onboarding screen built without that intent shows no new dialog. The latest
        // dialog is still the one dismissed above, and it must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs up, then opens the app again: where does the splash send the user? */
    private Intent redirectAfterLogIn(String phone) throws Exception {
        AppTestSupport.signUp(phone, "Tina");
        // The splash gets no window focus and no clock advance here, yet its next started activity
        // is read at once. In these cases the redirect is expected during setup.
        return shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
    }

    @Test
    public void termsNotYetAcceptedAreShownAndAcceptedOnce() throws Exception {
        // The server is set to report accepted terms version 1. The test expects version 2, the
        // value restored in finally, once the new terms are accepted.
        server.acceptedTosVersion = 1;
        try {
            Intent tos = redirectAfterLogIn("+436641900002");
            assertEquals(UpdateTosActivity.class.getName(), tos.getComponent().getClassName());
            UpdateTosActivity terms = Robolectric.buildActivity(UpdateTosActivity.class, tos).setup().get();
            terms.findViewById(R.id.button_accept).performClick();
            waitFor(terms::isFinishing);
            assertEquals(2, AppTestSupport.session().context.getProfile().getAcceptedTosVersion());
        } finally {
            server.acceptedTosVersion = 2;
        }
    }

    @Test
    public void anUnsupportedAppVersionOffersTheStorePage() throws Exception {
        // Raising the minimum from 32, the value restored in finally, to 33 makes the server
        // reject this app version, so the splash sends the user to the upgrade screen.
        server.minSupportedApiVersion = 33;
        try {
            Intent upgrade = redirectAfterLogIn("+436641900003");
            assertEquals(UpgradeAppActivity.class.getName(), upgrade.getComponent().getClassName());
            UpgradeAppActivity screen = Robolectric.buildActivity(UpgradeAppActivity.class, upgrade).setup().get();
            screen.findViewById(R.id.button_upgrade).performClick();
            // The upgrade button opens the store page's URI.
            assertEquals(StoreLinks.playStoreUri, shadowOf(screen).getNextStartedActivity().getData());
        } finally {
            server.minSupportedApiVersion = 32;
        }
    }
}
