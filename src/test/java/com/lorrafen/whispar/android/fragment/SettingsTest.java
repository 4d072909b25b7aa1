/*
 * Each test signs up a new user with its own phone number, opens the settings tab of the main
 * screen and then one of its sub-screens. It performs an edit there and checks the result both in
 * the app session and in what the stub server stores. Navigation is chained by hand: a click makes
 * the shadow record an intent, and start builds the activity that intent names. serverProfile
 * reads through the server using the phone stored by settings, so it only works after settings has
 * run.
 */
package com.lorrafen.whispar.android.fragment;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;
import com.fasterxml.jackson.databind.JsonNode;
import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.main.MainScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the settings tab, from the main screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by settings and read by serverProfile to find the user's profile key on the server.
     */
    private String phone;

    /** Signs a new user up and opens the settings tab of the main screen. */
    private Activity settings(String phone) throws Exception {
        this.phone = phone;
        // The settings tab is itself a MainActivity, started with its own intent. That intent is
        // picked up through MainScreens.nextStarted and built like any other screen.
        Activity main = start(AppTestSupport.signUp(phone, "Sam"));
        main.findViewById(R.id.tabSettings).performClick();
        Intent tab = MainScreens.nextStarted();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        return start(tab);
    }

    private static Activity start(Intent intent) throws Exception {
        // The class named in the intent's component is loaded by name. asSubclass throws
        // ClassCastException if it is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Clicks a view and opens the screen it starts. */
    private static Activity open(Activity from, int id) throws Exception {
        return open(from.findViewById(id));
    }

    private static Activity open(View view) throws Exception {
        view.performClick();
        // The clicked view's context is cast to an Activity, so the view must belong to an
        // activity's window.
        Intent next = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        // This fails at the click that did not navigate, instead of with a NullPointerException
        // inside start.
        assertNotNull(next);
        return start(next);
    }

    private JsonNode serverProfile() throws Exception {
        // Asks the server for the user's context, as that user, and returns its profile subtree.
        return server.request(server.profileKeyFor(phone), "GET", "/api/context", null).json().get("profile");
    }

    private static void clickDialogButton(int which) {
        // Dialogs can appear after an asynchronous step. The button is pressed only once the
        // latest dialog is an AlertDialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    @Test
    public void searchSettingIsSavedButAgeFromAboveAgeToIsRefused() throws Exception {
        Activity edit = open(settings("+436641515001"), R.id.item_search);
        ((EditText) edit.findViewById(R.id.ageFrom)).setText("40");
        ((EditText) edit.findViewById(R.id.ageTo)).setText("30");
        edit.findViewById(R.id.action_save).performClick();
        // An age from of 40 above an age to of 30 is refused on the ageTo field, and the screen
        // stays open. After ageTo is changed to 45 the save goes through, and both the server and
        // the session hold 40 to 45.
        assertEquals(edit.getString(R.string.error_to_age_greater_from_age), ((EditText) edit.findViewById(R.id.ageTo)).getError().toString());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.ageTo)).setText("45");
        edit.findViewById(R.id.action_save).performClick();
        waitFor(edit::isFinishing);
        JsonNode search = serverProfile().get("searchSetting");
        assertEquals(40, search.get("ageFrom").asInt());
        assertEquals(45, search.get("ageTo").asInt());
        assertEquals(45, AppTestSupport.session().context.getProfile().getSearchSetting().getAgeTo().intValue());
    }

    @Test
    public void availabilityIsSaved() throws Exception {
        Activity edit = open(settings("+436641515002"), R.id.item_availability);
        // Adding creates one availability entry. Its row is built straight from the adapter with
        // no view to reuse, and clicking the first weekday child marks Monday.
        edit.findViewById(R.id.edit_availability_add).performClick();
        ListView list = edit.findViewById(R.id.edit_availability_list);
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.findViewById(R.id.edit_availability_weekdays)).getChildAt(0).performClick();
        edit.findViewById(R.id.action_save).performClick();
        waitFor(edit::isFinishing);
        JsonNode setting = serverProfile().get("availabilitySettings").get(0);
        // The test never sets the hours, so the 9 to 12 hours expected here come from the new
        // entry as created.
        assertEquals(9, setting.get("from").get("hour").asInt());
        assertEquals(12, setting.get("to").get("hour").asInt());
        assertEquals("MONDAY", setting.get("weekdays").get(0).asText());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity send = open(settings("+436641515003"), R.id.item_feedback);
        ((EditText) send.findViewById(R.id.send_message_edittext)).setText("More people near Graz, please");
        send.findViewById(R.id.action_save).performClick();
        waitFor(send::isFinishing);
        // The server keeps every feedback body it receives. Any one with the exact message
        // satisfies the test.
        assertTrue(server.feedback.stream().anyMatch(f -> f.get("message").asText().equals("More people near Graz, please")));
    }

    @Test
    public void logoutEndsOnOnboarding() throws Exception {
        Activity account = open(settings("+436641515004"), R.id.item_my_account);
        account.findViewById(R.id.logout).performClick();
        // The positive button confirms the logout. The session is then polled until it is logged
        // out.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !AppTestSupport.session().loggedIn);
        assertEquals(OnboardingActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteProfileThroughTheReasonQuestionsEndsOnOnboarding() throws Exception {
        Activity account = open(settings("+436641515005"), R.id.item_my_account);
        Activity delete = open(account, R.id.delete_profile);
        // a quick second tap on the same answer leads to the same next question
        answer(delete, "Something else").performClick();
        // The wait for the follow-up question also proves that the double tap above did not skip
        // past it.
        waitForText(delete, "What did not work for you?");
        answer(delete, "Another reason");
        waitForText(delete, "Tell us what we can do better.");
        ((EditText) delete.findViewById(R.id.box)).setText("Moving abroad");
        // After the reason questions, the delete button asks for confirmation, and the positive
        // button confirms it.
        delete.findViewById(R.id.delete_profile).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !AppTestSupport.session().loggedIn);

        assertEquals(OnboardingActivity.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
        // The server's most recent deletion record holds the chosen reason key and the note typed
        // into the box.
        JsonNode deletion = server.deletions.get(server.deletions.size() - 1);
        assertEquals("OTHER", deletion.get("key").asText());
        assertEquals("Moving abroad", deletion.get("note").asText());
        // Once the profile is deleted, asking for a code for the same phone is refused with status
        // 403.
        assertEquals(403, server.request(null, "POST", "/api/auth/phone/requestCode", "{\"phone\":\"" + phone + "\"}").status);
    }

    /** The shown text view whose text starts with the given text, or null. */
    private static TextView withText(View view, String text) {
        // The search runs depth first and returns the first match in child order. Only shown views
        // count, and a match needs only the prefix, so labels with trailing text still match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        // For a view that is not a ViewGroup the condition fails at once, so a leaf ends with
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the text on the screen or in its latest dialog. */
    private static TextView waitForText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        // The activity's window is searched first and the latest dialog second. The found view is
        // stored in the array, because the lambda cannot assign a local variable.
        waitFor(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null
                || ShadowDialog.getLatestDialog() != null && (found[0] = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View answer(Activity activity, String text) {
        View answer = waitForText(activity, text);
        // Climbs the parent chain to the first view that has a click listener. The text must
        // therefore sit inside a clickable view.
        while (!answer.hasOnClickListeners()) {
            answer = (View) answer.getParent();
        }
        answer.performClick();
        return answer;
    }

    @Test
    public void buyScreenListsThePlansAndBuyingStaysUnpaid() throws Exception {
        Activity account = open(settings("+436641515006"), R.id.item_my_account);
        // The premium entry is located by its text on the account screen, and the screen it opens
        // is built.
        Activity buy = open(waitForText(account, account.getString(R.string.my_account_get_premium)));
        // The three plan prices must all appear on the buy screen.
        waitForText(buy, "4.99");
        waitForText(buy, "4.00");
        waitForText(buy, "3.34");

        answer(buy, buy.getString(R.string.buy_subscription_one_month));
        waitFor(() -> true);
        assertFalse(buy.isFinishing());
        assertNull(AppTestSupport.session().context.getSubscription());
        // The purchase stays unpaid: the server profile either has no premiumType at all or has
        // NONE.
        assertTrue(serverProfile().path("premiumType").isMissingNode() || "NONE".equals(serverProfile().path("premiumType").asText()));
    }

    @Test
    public void paidStoreSubscriptionMakesThePremiumShownOnMySubscription() throws Exception {
        // The stub billing service reads this static field as the product already paid in the
        // store.
        StoreBillingService.paidSku = "sub_basic_3";
        // the first opening of my account sends the store's purchase and shows its state at once
        Activity account = open(settings("+436641515007"), R.id.item_my_account);
        // The my-subscription entry appears on the account screen once the purchase has been sent.
        Activity mine = open(waitForText(account, account.getString(R.string.my_subscription)));
        waitForText(mine, "Renews");
        assertNotNull(withText(mine.getWindow().getDecorView(), mine.getString(R.string.my_subscription_cancel)));
        assertEquals("sub_basic_3", AppTestSupport.session().context.getSubscription().getProductId());
        // The product the store reports paid reaches both the session and the server, which
        // reports it as BASIC.
        assertEquals("BASIC", server.request(server.profileKeyFor(phone), "GET", "/api/context", null).json().path("subscription").path("premiumType").asText());
    }

    @Test
    public void storeSubscriptionOfAnotherAccountCannotBeBoughtAgain() throws Exception {
        // A different profile first registers the store purchase with the same product and
        // purchase token. The same store purchase then shows up for the second account, which the
        // server refuses, and the buy screen shows the already-assigned message.
        AppTestSupport.createProfile("+436641515009", "Kim", "FEMALE");
        server.request(server.profileKeyFor("+436641515009"), "PUT", "/api/subscription/android",
                "{\"jsonOriginal\":\"{\\\"productId\\\":\\\"sub_basic_6\\\",\\\"purchaseToken\\\":\\\"token-sub_basic_6\\\"}\",\"signature\":\"s\"}");
        StoreBillingService.paidSku = "sub_basic_6";
        Activity account = open(settings("+436641515008"), R.id.item_my_account);
        Activity buy = open(waitForText(account, account.getString(R.string.my_account_get_premium)));
        waitForText(buy, buy.getString(R.string.no_buy_subscription_existing_assigned_to_other_whispar_account));
        assertNull(AppTestSupport.session().context.getSubscription());
    }
}
