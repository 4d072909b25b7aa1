/*
 * Opens a contact's profile screen from its deep link and checks what the user sees and what
 * reaches the server. Each test first sets up the relationship on the stub server: requestFromAnna
 * creates a user Anna has accepted, and contactOfAnna also has the user accept her back. open()
 * builds ProfileActivity from the profile URI and waits until the profile has loaded. The menu,
 * thread and anna helpers then act on the screen or read the server's JSON. Server changes are
 * checked with waitFor, since the app sends its requests asynchronously.
 */
package com.lorrafen.whispar.android.ui.profile;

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
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.ProfileReportActivity;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalQuestionsActivity;
import com.lorrafen.whispar.android.ui.main.MainScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** A contact's profile opened through its deep link, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Key of the user under test, filled by requestFromAnna; thread and anna read it, so a test
     * must set up a relationship before using them.
     */
    String me;

    /** A new user with audio profile and picture whom Anna has accepted: her request is in their thread. */
    private void requestFromAnna(String phone) throws Exception {
        // complete is true, so the user has an audio profile and a picture like a fully set-up
        // account.
        me = MainScreens.newUser(phone, "Paul", true);
        // Gives the app a session for this phone before any activity is built.
        AppTestSupport.logIn(phone);
        // Sent with Anna's key as the caller, so the accept is hers and her request lands in their
        // thread.
        server.request("p-anna", "POST", "/api/profile/" + me + "/accept", null);
    }

    /** As requestFromAnna, and the user has accepted Anna too. */
    private void contactOfAnna(String phone) throws Exception {
        requestFromAnna(phone);
        // The same accept call with the user's key, so both sides have now accepted.
        server.request(me, "POST", "/api/profile/p-anna/accept", null);
    }

    private ProfileActivity open(String profileKey) {
        // setup() takes the activity through create, start and resume, as a launch from the deep
        // link would.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(Intent.ACTION_VIEW, WhisparUris.profileWhisparsUri(profileKey))).setup().get();
        // Callers read profile and binding state right away, so this waits for the profile load to
        // finish.
        waitFor(() -> activity.profile != null);
        return activity;
    }

    private void menu(ProfileActivity activity, int item) {
        // Runs the toolbar item's handler as a tap would, even when the item sits in the overflow
        // menu.
        activity.binding.toolbar.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * viewer is the key the request is sent as. The IOException is rewrapped unchecked so these
     * reads can be called inside waitFor lambdas.
     */
    private JsonNode get(String viewer, String path) {
        try {
            return server.request(viewer, "GET", path, null).json();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The thread as the viewer's app would load it, newest whispar first. */
    private JsonNode thread(String viewer, String other) {
        // The first argument decides the point of view: thread("p-anna", me) is Anna's side of her
        // thread with the user.
        return get(viewer, "/api/thread/" + other + "/whispar");
    }

    private JsonNode anna() {
        // Anna's profile as the user sees it; acceptedAt, hiddenAt and blockedAt there record what
        // the user did to her.
        return get(me, "/api/profile/p-anna");
    }

    @Test
    public void threadShowsWhisparsAndMarksThemRead() throws Exception {
        requestFromAnna("+436641900101");
        ProfileActivity activity = open("p-anna");
        RecyclerView list = activity.findViewById(R.id.whispar_list);
        // Anna's request, the loading row and the profile header
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Showing the thread is expected to reset the server's unread count to 0.
        waitFor(() -> thread(me, "p-anna").get("unreadWhisparsCount").asInt() == 0);
    }

    @Test
    public void bothPagesShowTheProfileAgainAfterAReconnect() throws Exception {
        requestFromAnna("+436641900109");
        ProfileActivity activity = open("p-anna");
        RecyclerView before = activity.findViewById(R.id.whispar_list);
        waitFor(() -> before.getAdapter() != null && before.getAdapter().getItemCount() == 3);
        // the server goes away: the next poll fails and the app counts itself offline
        NetworkMonitor monitor = ReflectionHelpers.getField(activity.whisparDataSource.apiCaller, "connectivityTracker");
        server.stop();
        // Five minutes of app time lets a poll run while the server is down, so the failure is
        // noticed.
        MainScreens.idle(5 * 60 * 1000);
        waitFor(() -> !monitor.connected);
        server.start();
        // The broadcast makes the app check the connection again now that the server is back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Compares identity: after the reconnect the page builds a new list view in place of the
        // old one.
        waitFor(() -> activity.findViewById(R.id.whispar_list) != before);
        RecyclerView list = activity.findViewById(R.id.whispar_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("About Anna", ((TextView) activity.findViewById(R.id.profile_about)).getText().toString());
    }

    @Test
    public void aProfileThatCannotBeLoadedShowsTheError() throws Exception {
        // Only signed up; p-nobody is not a profile the stub server knows, so loading fails.
        AppTestSupport.signUp("+436641900108", "Paul");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(Intent.ACTION_VIEW, WhisparUris.profileWhisparsUri("p-nobody"))).setup().get();
        waitFor(() -> activity.findViewById(R.id.retry) != null && activity.findViewById(R.id.retry).isShown());
        // On failure no profile is set and the unlock tooltip stays hidden.
        assertNull(activity.profile);
        assertFalse(activity.binding.outerUnlockTooltip.isShown());
    }

    @Test
    public void playingAnIncomingSoundReportsItListened() throws Exception {
        contactOfAnna("+436641900102");
        // Anna sends a sound, which becomes the newest whispar of the thread.
        server.request("p-anna", "POST", "/api/profile/" + me + "/sound", "{\"name\":\"bell\"}");
        // Any media now reports a length of 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ProfileActivity activity = open("p-anna");
        RecyclerView list = activity.findViewById(R.id.whispar_list);
        // the newest whispar, Anna's sound, is at the bottom
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Position 0 holds the newest row, so scrolling there lays out the sound row before it is
        // searched for.
        list.scrollToPosition(0);
        waitFor(() -> activity.findViewById(R.id.sound_image) != null);
        ((View) activity.findViewById(R.id.sound_image).getParent()).performClick();
        // stamped in the app at once, before the server has it
        assertNotNull(activity.whisparDataSource.sessionFor("p-anna").getItems().get(0).whispar.getSound().getRecipientListenedTo());
        // Anna's side of the thread shows the listened stamp once the app has reported it.
        waitFor(() -> thread("p-anna", me).get("data").get(0).get("sound").has("recipientListenedTo"));
    }

    @Test
    public void askingAQuestionSendsItAndASecondOneShowsTheEnoughCardThatAccepts() throws Exception {
        requestFromAnna("+436641900103");
        ProfileActivity activity = open("p-anna");
        // The accept bar shows while the user has not answered Anna's request.
        assertEquals(View.VISIBLE, activity.binding.bidirectionalAcceptBar.getVisibility());
        activity.binding.bidirectionalAcceptBar.findViewById(R.id.ask).performClick();
        // Robolectric records the started intent without launching it, so the questions screen is
        // built from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BidirectionalQuestionsActivity questions = Robolectric.buildActivity(BidirectionalQuestionsActivity.class, intent).setup().get();
        RecyclerView list = questions.findViewById(R.id.questions_recycler_view);
        // Waits for more than one row so index 1 exists; clicking it picks a question and closes
        // the screen.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        assertTrue(questions.isFinishing());
        // The newest whispar on Anna's side carries the question's context once it is sent.
        waitFor(() -> thread("p-anna", me).get("data").get(0).path("whisparContext").asText().equals("SUGGESTION_QUESTION"));
        // the app's thread holds the server's copy of the question
        waitFor(() -> activity.whisparDataSource.sessionFor("p-anna").getItems().get(0).task == null);
        // Feeding RESULT_OK back makes the profile screen finish and open the contact requests
        // list.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(WhisparUris.UriType.ContactRequests.buildUri(), shadowOf(activity).getNextStartedActivity().getData());

        // Second round: one question has been asked, so ask starts nothing and shows the enough
        // card, whose accept is sent to the server.
        ProfileActivity again = open("p-anna");
        again.binding.bidirectionalAcceptBar.findViewById(R.id.ask).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.binding.bidirectionalEnoughCard.getVisibility());
        again.binding.bidirectionalEnoughCard.findViewById(R.id.accept).performClick();
        assertEquals(View.GONE, again.binding.bidirectionalEnoughCard.getVisibility());
        waitFor(() -> anna().hasNonNull("acceptedAt"));
    }

    @Test
    public void acceptingARequestGivesTheCommunicationsBar() throws Exception {
        requestFromAnna("+436641900104");
        ProfileActivity activity = open("p-anna");
        // Accepting swaps the accept bar for the communications bar at once, before the server
        // confirms.
        activity.binding.bidirectionalAcceptBar.findViewById(R.id.accept).performClick();
        assertEquals(View.GONE, activity.binding.bidirectionalAcceptBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.communicationsBar.getVisibility());
        waitFor(() -> anna().hasNonNull("acceptedAt"));
    }

    @Test
    public void hidingAndUnhidingFromTheMenu() throws Exception {
        contactOfAnna("+436641900105");
        ProfileActivity activity = open("p-anna");
        // Hiding closes the profile screen; on the next open the menu offers unhide in its place.
        menu(activity, R.id.menu_toolbar_hide);
        assertTrue(activity.isFinishing());
        waitFor(() -> anna().hasNonNull("hiddenAt"));

        ProfileActivity again = open("p-anna");
        assertTrue(again.binding.toolbar.getMenu().findItem(R.id.menu_toolbar_unhide).isVisible());
        menu(again, R.id.menu_toolbar_unhide);
        waitFor(() -> !anna().hasNonNull("hiddenAt"));
    }

    @Test
    public void endingTheConversationBlocksAfterConfirming() throws Exception {
        contactOfAnna("+436641900106");
        ProfileActivity activity = open("p-anna");
        menu(activity, R.id.menu_toolbar_end_conv);
        // The confirmation dialog is shown through the main looper, so it is run before the latest
        // dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms; the block reaches the server and the screen finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> anna().hasNonNull("blockedAt"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportingSendsTheReasonAndRefusesNone() throws Exception {
        contactOfAnna("+436641900107");
        ProfileActivity activity = open("p-anna");
        menu(activity, R.id.menu_toolbar_report_profile);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ProfileReportActivity report = Robolectric.buildActivity(ProfileReportActivity.class, intent).setup().get();
        View send = report.getSupportActionBar().getCustomView().findViewById(R.id.action_save);
        // Send stays disabled while the description is empty.
        assertFalse(send.isEnabled());
        ((EditText) report.findViewById(R.id.send_message_edittext)).setText("Rude messages");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(report::isFinishing);
        // server.reports keeps every report received; the last one is this test's.
        JsonNode sent = server.reports.get(server.reports.size() - 1);
        assertEquals(me, sent.get("reporter").asText());
        assertEquals("p-anna", sent.get("profileKey").asText());
        assertEquals("Rude messages", sent.get("description").asText());
    }
}
