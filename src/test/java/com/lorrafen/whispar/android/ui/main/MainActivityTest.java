/*
 * Drives the main screen under Robolectric against the stub server, reached the way a user gets
 * there after logging in. The tab test clicks each of the four tab views and checks which fragment
 * fills the container. MainScreens.clickTab hands the intent each click starts back to the
 * activity, so switching goes through the deep-link path. The polling test changes the user's
 * availability on the server and then moves the app's clock forward to see when a poll picks the
 * change up.
 */
package com.lorrafen.whispar.android.ui.main;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static com.lorrafen.whispar.android.ui.main.MainScreens.current;
import static com.lorrafen.whispar.android.ui.main.MainScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.fragment.SettingsFragment;
import com.lorrafen.whispar.android.fragment.SuggestionsFragment;
import com.lorrafen.whispar.android.ui.contactslist.WhisparContactsFragment;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loggedInUserSeesFourTabsAndSwitchesBetweenThem() throws Exception {
        // With complete false the user gets no audio profile and no picture; the returned key is
        // not needed here.
        MainScreens.newUser("+436641910001", "Max", false);
        ActivityController<MainActivity> main = MainScreens.open("+436641910001");
        MainActivity activity = main.get();
        // Suggestions is the fragment shown first after login, and its tab is the selected one.
        assertTrue(current(activity) instanceof SuggestionsFragment);
        assertEquals("Whispars", ((TextView) activity.findViewById(R.id.tabWhispars).findViewById(R.id.label)).getText());
        assertTrue(activity.findViewById(R.id.tabSuggestions).isSelected());

        // clickTab clicks the tab, feeds the started intent back through newIntent and runs 100 ms
        // of main-looper time before the fragment check.
        MainScreens.clickTab(main, R.id.tabWhispars);
        assertTrue(current(activity) instanceof WhisparContactsFragment);
        assertTrue(activity.findViewById(R.id.tabWhispars).isSelected());
        MainScreens.clickTab(main, R.id.tabMyProfile);
        assertTrue(current(activity) instanceof MyProfileFragment);
        MainScreens.clickTab(main, R.id.tabSettings);
        assertTrue(current(activity) instanceof SettingsFragment);
        MainScreens.clickTab(main, R.id.tabSuggestions);
        assertTrue(current(activity) instanceof SuggestionsFragment);
    }

    @Test
    public void pollThatIsDueRuns() throws Exception {
        // The key is kept so the availability change below is sent in this user's name.
        String me = MainScreens.newUser("+436641910003", "Ben", false);
        ActivityController<MainActivity> main = MainScreens.open("+436641910003");
        // The user leaves the app for a moment and comes back: polling pauses and goes on.
        main.pause().resume();
        assertFalse(AppTestSupport.session().context.getProfile().isAvailable());
        // From now on the server counts him available; the app learns it with the next poll.
        server.request(me, "PUT", "/api/availability/setting", "{\"availabilitySettings\":[{\"from\":{\"hour\":0},"
                + "\"to\":{\"hour\":0},\"weekdays\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\","
                + "\"SATURDAY\",\"SUNDAY\"]}]}");

        // 4 × 60 × 1000 = 240000 ms after the resume is not yet enough for the poll to run.
        idle(4 * 60 * 1000);
        assertFalse(AppTestSupport.session().context.getProfile().isAvailable());
        // Another 60000 ms brings the total to 300000 ms, five minutes, by which time the poll is
        // due.
        idle(60 * 1000);
        // waitFor because the poll's request and the profile update happen off the main looper.
        waitFor(() -> AppTestSupport.session().context.getProfile().isAvailable());
    }
}
