/*
 * Robolectric tests of the whispars tab's contact list. They cover rows of accepted contacts that
 * pushes update, the request banner with its tab count, paging past 50 contacts, pull to refresh,
 * swipe-to-hide with its show-hidden toggle, and the empty view. woman creates a female profile
 * and accept sends a server-side accept, so each test builds its contacts before the screen opens.
 * whispars opens the main screen on the tab and waits for a first row. list finds the RecyclerView
 * of whichever fragment is current, so it also serves after the screen switches to requests.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static com.lorrafen.whispar.android.ui.main.MainScreens.current;
import static com.lorrafen.whispar.android.ui.main.MainScreens.idle;
import static com.lorrafen.whispar.android.ui.main.MainScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.main.MainScreens;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WhisparContactsFragmentTest {

    /**
     * Registers a woman who looks for women only, so she is nobody's suggestion in the tests.
     * Returns her key.
     */
    private static String woman(String phone, String name) throws Exception {
        // Creates the profile with gender FEMALE; its key is then read back by phone number.
        AppTestSupport.createProfile(phone, name, "FEMALE");
        String key = server.profileKeyFor(phone);
        // Ages 18 to 120, radius 50, and only women searched for.
        server.request(key, "PUT", "/api/match/setting", "{\"ageFrom\":18,\"ageTo\":120,\"radius\":50,"
                + "\"searchGender\":[\"FEMALE\"],\"searchLanguages\":[\"DE\",\"EN\"]}");
        return key;
    }

    private static void accept(String who, String whom) {
        server.request(who, "POST", "/api/profile/" + whom + "/accept", null);
    }

    /** Opens the whispars tab of the user's main screen. */
    private static ActivityController<MainActivity> whispars(String phone) {
        // Opens the main screen for the already created user.
        ActivityController<MainActivity> main = MainScreens.open(phone);
        MainScreens.clickTab(main, R.id.tabWhispars);
        // Waits for at least one row; the empty state also shows as a row, so this returns for a
        // user without contacts too.
        waitFor(() -> list(main.get()).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView list(MainActivity activity) {
        // Reads the list of the fragment currently shown, which changes when the tab or screen
        // changes.
        return current(activity).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void acceptedContactsShowWithTheirLastWhisparAndPushesUpdateThem() throws Exception {
        String me = MainScreens.newUser("+436641930001", "Otto", false);
        String cara = woman("+436641930101", "Cara");
        // Only the user accepts Cara, so her row first reads "You like Cara".
        accept(me, cara);
        MainActivity activity = whispars("+436641930001").get();
        waitFor(() -> withText(list(activity), "You like Cara") != null);
        assertNotNull(withText(list(activity), "Cara"));

        // With pushes wired, Cara's accept updates the open list without a reload.
        AppTestSupport.wirePushes();
        accept(cara, me);
        waitFor(() -> withText(list(activity), "Cara accepted your request") != null);

        // Tapping the contact's row starts the deep link to Cara's whispars.
        list(activity).findContainingViewHolder(withText(list(activity), "Cara")).itemView.performClick();
        Intent open = MainScreens.nextStarted();
        assertEquals(WhisparUris.profileWhisparsUri(cara), open.getData());
    }

    @Test
    public void requestBannerCountsTheRequestsAndOpensThem() throws Exception {
        String me = MainScreens.newUser("+436641930002", "Hugo", false);
        // Two women accept the user, giving two requests: the banner reads "2 new requests" and
        // the tab shows 2.
        accept(woman("+436641930102", "Ida"), me);
        accept(woman("+436641930103", "Jana"), me);
        ActivityController<MainActivity> main = whispars("+436641930002");
        MainActivity activity = main.get();
        waitFor(() -> withText(list(activity), "2 new requests") != null);
        // The whispars tab counts the contacts with news.
        assertNotNull(withText(activity.findViewById(R.id.tabWhispars), "2"));

        // The banner is row 0; its click starts the contact-requests URI.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent requests = MainScreens.nextStarted();
        assertEquals(WhisparUris.UriType.ContactRequests.buildUri(), requests.getData());
        // The started intent is fed back to the same main screen, which switches to the requests
        // fragment.
        main.newIntent(requests);
        // Gives the fragment switch time to complete before the type check.
        idle(100);
        assertTrue(current(activity) instanceof ContactRequestsFragment);
        waitFor(() -> withText(list(activity), "Ida") != null && withText(list(activity), "Jana") != null);
    }

    @Test
    public void moreThanFiftyContactsPageIn() throws Exception {
        String me = MainScreens.newUser("+436641930003", "Emil", false);
        // Creates 51 contacts with distinct numbers; i = 7 gives "+436641930207".
        for (int i = 0; i < 51; i++) {
            accept(me, woman(String.format("+4366419302%02d", i), "Contact" + i));
        }
        MainActivity activity = whispars("+436641930003").get();
        RecyclerView list = list(activity);
        // 50 contacts and the row that loads the next page
        waitFor(() -> list.getAdapter().getItemCount() == 51);
        assertEquals(2, list.getAdapter().getItemViewType(50));

        // Scrolling to the loader fetches the second page; afterwards 51 contact rows remain, and
        // position 50 has type 1 instead of 2.
        list.scrollToPosition(50);
        waitFor(() -> list.getAdapter().getItemCount() == 51 && list.getAdapter().getItemViewType(50) == 1);
    }

    @Test
    public void pullToRefreshPicksUpANewContact() throws Exception {
        String me = MainScreens.newUser("+436641930004", "Karl", false);
        accept(me, woman("+436641930104", "Lisa"));
        MainActivity activity = whispars("+436641930004").get();
        waitFor(() -> withText(list(activity), "Lisa") != null);

        // Mona is accepted after the list loaded, and no pushes are wired, so she only appears
        // after a refresh.
        accept(me, woman("+436641930105", "Mona"));
        idle(100);
        assertNull(withText(list(activity), "Mona"));
        ((ContactListFragment) current(activity)).swipeRefreshHelper.onRefresh();
        // The refresh shows Mona and keeps Lisa.
        waitFor(() -> withText(list(activity), "Mona") != null && withText(list(activity), "Lisa") != null);
    }

    @Test
    public void swipingARowHidesItAndShowHiddenShowsItAgain() throws Exception {
        String me = MainScreens.newUser("+436641930005", "Lutz", false);
        String nina = woman("+436641930106", "Nina");
        accept(me, nina);
        MainActivity activity = whispars("+436641930005").get();
        RecyclerView list = list(activity);
        waitFor(() -> withText(list, "Nina") != null);

        // Reads ItemTouchHelper's private mCallback through reflection, taking the helper to be
        // the list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Calls the swipe handler directly with LEFT instead of replaying a touch gesture.
        swipe.onSwiped(list.findContainingViewHolder(withText(list, "Nina")), ItemTouchHelper.LEFT);
        idle(100);
        // The row disappears, and a "Show hidden contacts" row takes its place in the list.
        waitFor(() -> withText(list, "Nina") == null && withText(list, "Show hidden contacts") != null);
        // The server records the hide as a hiddenAt field on Nina's profile.
        waitFor(() -> server.request(me, "GET", "/api/profile/" + nina, null).text().contains("\"hiddenAt\""));

        ((View) withText(list, "Show hidden contacts").getParent()).performClick();
        // Lets the toggle's reload run before the wait.
        idle(100);
        // Nina is back, and the toggle now reads "Hide hidden contacts".
        waitFor(() -> withText(list, "Nina") != null && withText(list, "Hide hidden contacts") != null);
    }

    @Test
    public void emptyListShowsItsEmptyView() throws Exception {
        MainScreens.newUser("+436641930006", "Moritz", false);
        MainActivity activity = whispars("+436641930006").get();
        // A user with no contacts sees the empty view's title and hint.
        waitFor(() -> withText(list(activity), "No whispars yet") != null);
        assertNotNull(withText(list(activity), "Accept a suggestion to start whispering."));
    }
}
