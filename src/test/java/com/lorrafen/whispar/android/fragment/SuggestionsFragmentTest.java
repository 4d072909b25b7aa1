/*
 * Tests the stack of suggestion cards on the main screen, each with a fresh user from
 * MainScreens.newUser. Server state is prepared before MainScreens.open, so the screen loads it:
 * suggestions marked as heard or declined, or a narrowed search. The cards are then driven by
 * clicks. Results are checked by asking the stub server, as the same user, while waitFor polls for
 * server effects that arrive after the click.
 */
package com.lorrafen.whispar.android.fragment;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static com.lorrafen.whispar.android.ui.main.MainScreens.idle;
import static com.lorrafen.whispar.android.ui.main.MainScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.main.MainScreens;
import com.lorrafen.whispar.android.ui.profile.SuggestedProfileActivity;
import com.lorrafen.whispar.android.view.NewSuggestionProfileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsFragmentTest {

    /** The card on top of the stack. */
    private static NewSuggestionProfileView topCard(MainActivity activity) {
        ViewGroup cards = activity.findViewById(R.id.profile_views);
        // The top card is the last child, the one drawn above the others.
        return (NewSuggestionProfileView) cards.getChildAt(cards.getChildCount() - 1);
    }

    private static String topKey(MainActivity activity) {
        return topCard(activity).getSuggestion().getProfile().getKey();
    }

    /** What the server answers the user for this request. */
    private static JsonNode ask(String me, String path) {
        try {
            // The checked IOException is wrapped in an AssertionError, so these helpers can be
            // used inside waitFor lambdas.
            return server.request(me, "GET", path, null).json();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonNode suggestionsOf(String me) {
        return ask(me, "/api/suggestions/new");
    }

    private static boolean accepted(String me, String other) {
        // A substring test for the quoted key in the JSON text of the first 50 accepted threads.
        return ask(me, "/api/thread?listType=accepted&offset=0&limit=50").toString().contains("\"" + other + "\"");
    }

    @Test
    public void suggestionsLoadAndOneIsAcceptedAndOneDeclinedAfterConfirmation() throws Exception {
        // The last argument decides whether the profile is complete; false gives the
        // incomplete-profile case tested further down.
        String me = MainScreens.newUser("+436641920001", "Max", true);
        // He has heard both first suggestions before, so their cards take a decision at once.
        for (JsonNode suggestion : suggestionsOf(me).get("suggestions")) {
            // Marks each suggestion as listened to before the screen opens.
            server.request(me, "POST", "/api/profile/" + suggestion.get("profile").get("key").asText() + "/listenedToProfile", null);
        }
        MainActivity activity = MainScreens.open("+436641920001").get();

        // The first visit explains the suggestions once.
        DialogFragment explanation = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Tapping "Got it" dismisses the explanation dialog, and after a short idle its fragment
        // is gone.
        withText(explanation.getDialog().getWindow().getDecorView(), "Got it").performClick();
        idle(100);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        String first = topKey(activity);
        // The top card must be the server's first suggestion.
        assertEquals(suggestionsOf(me).get("suggestions").get(0).get("profile").get("key").asText(), first);
        topCard(activity).findViewById(R.id.button_accept).performClick();
        // Accepting shows a prompt to record a voicemail on the same card. Skip closes it, and the
        // acceptance then reaches the server as an accepted thread.
        assertEquals(View.VISIBLE, topCard(activity).findViewById(R.id.record_voicemail_card).getVisibility());
        topCard(activity).findViewById(R.id.skip).performClick();
        idle(1000);
        waitFor(() -> accepted(me, first));

        String second = topKey(activity);
        // The next card must be a different profile.
        assertFalse(first.equals(second));
        topCard(activity).findViewById(R.id.button_decline).performClick();
        idle(100);
        // Declining does not act at once. It first shows a confirmation dialog under the
        // messageDialog tag.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("messageDialog")).getDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "The profile will not be suggested to you again."));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        // Once the decline is confirmed, the server no longer lists the key among the suggestions,
        // and no accepted thread exists for it.
        waitFor(() -> !suggestionsOf(me).toString().contains("\"" + second + "\""));
        assertFalse(accepted(me, second));
    }

    @Test
    public void noSuggestionsLeftShowsTheEmptyStateAndAnotherLookBringsTheDeclinedBack() throws Exception {
        String me = MainScreens.newUser("+436641920002", "Leo", true);
        for (JsonNode suggestion : suggestionsOf(me).get("suggestions")) {
            // Every suggestion is declined on the server, so nothing is left to show.
            server.request(me, "PUT", "/api/suggestions/" + suggestion.get("profile").get("key").asText() + "/state",
                    "{\"state\":\"DECLINED\"}");
        }
        MainActivity activity = MainScreens.open("+436641920002").get();
        idle(100);
        // With nothing left, the top card is hidden rather than removed.
        assertEquals(View.GONE, topCard(activity).getVisibility());
        View emptyState = activity.findViewById(R.id.no_more_suggestions);
        assertNotNull(withText(emptyState, "That was all for today"));

        assertNotNull(withText(emptyState, "Take another look"));
        // The empty state's first button brings the declined suggestions back, so the card shows
        // again and the server lists at least one.
        emptyState.findViewById(R.id.first_button).performClick();
        idle(100);
        waitFor(() -> topCard(activity).getVisibility() == View.VISIBLE);
        assertTrue(suggestionsOf(me).get("suggestions").size() > 0);
    }

    @Test
    public void emptyStateOfAnIncompleteProfileLeadsToRecordingTheAudioProfile() throws Exception {
        MainScreens.newUser("+436641920003", "Tim", false);
        MainActivity activity = MainScreens.open("+436641920003").get();
        View emptyState = activity.findViewById(R.id.no_more_suggestions);
        assertNotNull(withText(emptyState, "Record audio profile"));
        // For an incomplete profile the same first button is labelled for recording and opens the
        // recording screen.
        emptyState.findViewById(R.id.first_button).performClick();
        assertEquals(RecordAudioProfileActivity.class.getName(), MainScreens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyStateOfACompleteProfileExpandsTheSearchArea() throws Exception {
        String me = MainScreens.newUser("+436641920006", "Rolf", true);
        // Nobody is that young: no suggestions at all.
        server.request(me, "PUT", "/api/match/setting", "{\"ageFrom\":18,\"ageTo\":18,\"radius\":50,"
                + "\"searchGender\":[\"FEMALE\"],\"searchLanguages\":[\"DE\",\"EN\"]}");
        MainActivity activity = MainScreens.open("+436641920006").get();
        View emptyState = activity.findViewById(R.id.no_more_suggestions);
        assertNotNull(withText(emptyState, "There are no more profiles in your area right now."));
        assertNotNull(withText(emptyState, "Expand search area"));

        ((View) withText(emptyState, "Expand search area").getParent()).performClick();
        waitFor(() -> ask(me, "/api/context").path("profile").path("searchSetting").path("radius").asInt() == 100);
        idle(100);
        waitFor(() -> AppTestSupport.session().context.getProfile().getSearchSetting().getRadius() == 100);
    }

    @Test
    public void suggestedProfileOpensFromTheCardAndBackLeadsToTheSuggestions() throws Exception {
        MainScreens.newUser("+436641920004", "Jan", true);
        MainActivity activity = MainScreens.open("+436641920004").get();
        String key = topKey(activity);
        topCard(activity).findViewById(R.id.profile_image_wrapper).performClick();
        Intent open = MainScreens.nextStarted();
        // The card opens the profile screen with the card's key as an extra.
        assertEquals(key, open.getStringExtra("profileKey"));

        SuggestedProfileActivity profile = Robolectric.buildActivity(SuggestedProfileActivity.class, open).setup().get();
        String name = topCard(activity).getSuggestion().getProfile().getFirstName();
        // The first name is read from the card still on top of the stack, and the details must
        // then show "About" followed by that name.
        waitFor(() -> withText(profile.findViewById(R.id.profile_details_fragment), "About " + name) != null);

        profile.onBackPressed();
        Intent back = MainScreens.nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Going back starts the main screen again with the suggestions URI.
        assertEquals(WhisparUris.UriType.Suggestions.buildUri(), back.getData());
    }

    @Test
    public void listeningToAProfileForMoreThanThreeSecondsReportsItAndRevealsThePhoto() throws Exception {
        String me = MainScreens.newUser("+436641920005", "Kai", true);
        MainActivity activity = MainScreens.open("+436641920005").get();
        NewSuggestionProfileView card = topCard(activity);
        String key = topKey(activity);
        // Not heard yet: no decision before listening.
        assertFalse(card.findViewById(R.id.button_accept).isEnabled());
        assertFalse(card.getSuggestion().getProfile().isClearImageAllowed());

        card.findViewById(R.id.audio_player_button).performClick();
        // Playing the audio enables the accept button.
        waitFor(() -> card.findViewById(R.id.button_accept).isEnabled());
        // The screen stays on while it plays.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // After 2000 ms the server has not yet been told. Another 1500 ms brings the total to 3500
        // ms, past three seconds, and then the server reports the clear photo as allowed.
        idle(2000);
        assertFalse(ask(me, "/api/profile/" + key).path("clearImageAllowed").asBoolean());
        idle(1500);
        waitFor(() -> ask(me, "/api/profile/" + key).path("clearImageAllowed").asBoolean());
        // The card's own profile also reflects the clear photo.
        assertTrue(card.getSuggestion().getProfile().isClearImageAllowed());

        // Stopped again, the card stays open for a decision.
        card.findViewById(R.id.audio_player_button).performClick();
        idle(100);
        assertTrue(card.findViewById(R.id.button_accept).isEnabled());
        // Stopping keeps the decision open but clears the keep-screen-on flag.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
