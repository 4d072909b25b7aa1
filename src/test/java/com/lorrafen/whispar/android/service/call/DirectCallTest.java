/*
 * Robolectric tests of direct calls in both directions, run against the server from
 * AppTestSupport. The outgoing tests cover a call from a profile's CALL tab that is accepted, one
 * that is declined, and one blocked without premium; the incoming tests cover a call that rings
 * and is then declined or allowed. Each user is prepared through server requests for availability,
 * mutual acceptance and an optional subscription before the app logs in. Pushes are kept by type
 * in pushed, and the tests read call keys and answers from there. close destroys the opened
 * screens and detaches the push listener.
 */
package com.lorrafen.whispar.android.service.call;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.TextView;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.DirectCallOutgoingWaitForCallActivity;
import com.lorrafen.whispar.android.ui.main.MainScreens;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DirectCallTest {

    /**
     * The test application, whose shadow yields started activities and the vibrator state.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The last push the server sent, by type. */
    private final Map<String, Map<String, String>> pushed = new HashMap<>();

    /** Screens this test opened; closed at its end, so nothing of them runs into the next test. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        server.pushListener = null;
        opened.forEach(ActivityController::destroy);
    }

    /**
     * Builds the screen through create, start and resume, and keeps its controller for close.
     */
    private <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Sends an Android purchase for the profile; the inner purchase JSON is escaped into a string
     * field, with token "t-" plus the key and product sub_basic_1.
     */
    private static void subscribe(String profileKey) {
        server.request(profileKey, "PUT", "/api/subscription/android", "{\"jsonOriginal\":\"{\\\"purchaseToken\\\":\\\"t-"
                + profileKey + "\\\",\\\"productId\\\":\\\"sub_basic_1\\\"}\",\"signature\":\"s\"}");
    }

    /**
     * Logs in a new user with audio profile, picture and all-day availability, in contact with the other
     * profile, and wires the server's pushes to the app.
     */
    private String logInContactOf(String phone, String other, boolean premium) throws IOException {
        String key = MainScreens.newUser(phone, "Carl", true);
        server.request(key, "PUT", "/api/availability/setting", "{\"availabilitySettings\":[{\"from\":{\"hour\":0},\"to\":{\"hour\":0},"
                + "\"weekdays\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]}]}");
        // Both sides accept, so the two profiles are contacts before the app logs in.
        server.request(key, "POST", "/api/profile/" + other + "/accept", null);
        server.request(other, "POST", "/api/profile/" + key + "/accept", null);
        // The subscription is stored before login, so the app finds it when it logs in.
        if (premium) {
            subscribe(key);
        }
        AppTestSupport.logIn(phone);
        // Pushes are wired after login; each one is stored under its type.
        AppTestSupport.wirePushes((token, data) -> pushed.put(data.get("type"), data));
        return key;
    }

    private ProfileActivity clickCall(String other) {
        // The tab=CALL query opens the profile on its call tab.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whispar://whispar/profile/" + other + "/whispars?tab=CALL"));
        ProfileActivity profile = open(ProfileActivity.class, intent);
        // The profile loads after setup, so the button is clicked only once it is shown.
        waitFor(() -> profile.findViewById(R.id.call_button) != null && profile.findViewById(R.id.call_button).isShown());
        profile.findViewById(R.id.call_button).performClick();
        return profile;
    }

    private void answer(ProfileActivity caller, String callee, String answer) {
        // the invitation's push may come before the caller's app has the call from the invite's answer
        DirectCallController calls = ReflectionHelpers.getField(caller, "callManager");
        waitFor(() -> calls.state.callResponse != null);
        // The call key comes from the invitation pushed to the callee, not from the caller's
        // screen.
        String callKey = pushed.get("CALL_INVITATION").get("directCallKey");
        // The callee answers through the server, which must reply 200.
        assertEquals(200, server.request(callee, "PUT", "/api/call/" + callKey + "/answer", "{\"answer\":\"" + answer + "\"}").status);
    }

    private Intent nextStarted(Class<?> activity) {
        // A one-element array lets the lambda hand back the intent; each getNextStartedActivity
        // call takes one started screen, so any of other classes before the match are dropped.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(activity.getName()));
        return next[0];
    }

    @Test
    public void acceptedCallIsPolledUntilConnected() throws IOException {
        logInContactOf("+436641913001", "p-anna", true);
        ProfileActivity profile = clickCall("p-anna");
        // The invitation push proves the invite reached the server; the ongoing-call container
        // must then be shown.
        waitFor(() -> pushed.containsKey("CALL_INVITATION"));
        assertTrue(profile.findViewById(R.id.call_ongoing_container).isShown());

        answer(profile, "p-anna", "ACCEPT");
        // The accepted call starts the caller's waiting screen.
        Intent waiting = nextStarted(DirectCallOutgoingWaitForCallActivity.class);
        // the caller's leg is connected on the first poll: the call is over, the bar offers a call again
        waitFor(() -> profile.findViewById(R.id.call_button).isShown());
        // The waiting screen finishes at once when opened, and no dialog was shown.
        assertTrue(open(DirectCallOutgoingWaitForCallActivity.class, waiting).isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declinedCallShowsWhyItEnded() throws IOException {
        logInContactOf("+436641913002", "p-anna", true);
        ProfileActivity profile = clickCall("p-anna");
        waitFor(() -> pushed.containsKey("CALL_INVITATION"));
        answer(profile, "p-anna", "DECLINE");
        // A declined call ends with a dialog giving the reason, using the _female variant of the
        // declined text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(profile.getString(R.string.direct_call_outgoing_declined_female),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the decline, the call button is offered again.
        assertTrue(profile.findViewById(R.id.call_button).isShown());
    }

    @Test
    public void callWithoutPremiumLeadsToTheBuyScreen() throws IOException {
        logInContactOf("+436641913003", "p-anna", false);
        clickCall("p-anna");
        // Without premium, the click leads to the buy screen and no invitation is sent.
        nextStarted(BuySubscriptionActivity.class);
        assertFalse(pushed.containsKey("CALL_INVITATION"));
    }

    /** David calls a new user: the push rings, and the incoming call screen opens. */
    private DirectCallIncomingActivity ring(String phone) throws IOException {
        // the host plays the default ringtone like any medium
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // David is the one who needs the subscription, since he places the call; the new user
        // stays without premium.
        subscribe("p-david");
        String me = logInContactOf(phone, "p-david", false);
        // David invites through the server; the push to the new user starts the incoming screen.
        server.request("p-david", "POST", "/api/profile/" + me + "/call/invite", null);
        Intent ringing = nextStarted(DirectCallIncomingActivity.class);
        // The ringing vibrates the device before the screen is even opened.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());
        // the countdown bar's animation must not run the host's clock past the invitation's timeout
        ShadowChoreographer.setPaused(true);
        // Opened after pausing the choreographer, so its countdown bar cannot end the ringing
        // early.
        return open(DirectCallIncomingActivity.class, ringing);
    }

    @Test
    public void incomingCallRingsAndDeclineAnswersTheCaller() throws IOException {
        DirectCallIncomingActivity incoming = ring("+436641913004");
        // Declining pushes an answer of type DECLINE back to David, closes the screen and stops
        // the vibration.
        incoming.findViewById(R.id.direct_call_decline).performClick();
        waitFor(() -> pushed.containsKey("CALL_INVITATION_ANSWER"));
        assertEquals("DECLINE", pushed.get("CALL_INVITATION_ANSWER").get("answerType"));
        assertTrue(incoming.isFinishing());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void allowedIncomingCallWaitsUntilConnected() throws IOException {
        DirectCallIncomingActivity incoming = ring("+436641913005");
        // Allowing starts the callee's waiting screen, whose body names the caller, here "David".
        incoming.findViewById(R.id.direct_call_allow).performClick();
        Activity waiting = open(DirectCallIncomingWaitForCallActivity.class, nextStarted(DirectCallIncomingWaitForCallActivity.class));
        assertEquals(waiting.getString(R.string.direct_call_await_call_body, "David"),
                ((TextView) waiting.findViewById(R.id.direct_call_body)).getText().toString());
        // the callee's leg is connected on the first poll
        waitFor(waiting::isFinishing);
        // The answer pushed to David is ACCEPT, and the ringing screen has finished too.
        assertEquals("ACCEPT", pushed.get("CALL_INVITATION_ANSWER").get("answerType"));
        assertTrue(incoming.isFinishing());
    }
}
