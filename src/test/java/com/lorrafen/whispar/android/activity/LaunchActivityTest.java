/*
 * Robolectric tests of the splash screen and the start wizard. Each test builds the activity,
 * moves the main looper's virtual clock forward, and reads the intent that the activity's shadow
 * records as its next started activity. Where the splash goes depends on whether a user was signed
 * up through AppTestSupport before the activity was built.
 */
package com.lorrafen.whispar.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashMovesToTheStartWizardAfterThreeSecondsWhenLoggedOut() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().windowFocusChanged(true).get();
        // Idling 2900 ms stays just under the three-second delay, so nothing may have started yet.
        // The next 200 ms takes the clock to 3100 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartWizardActivity.class.getName(), next.getComponent().getClassName());
        // The wizard is opened with a fromLaunch extra set to true. The default of false makes the
        // assertion fail if the extra is missing.
        assertTrue(next.getBooleanExtra("fromLaunch", false));
    }

    @Test
    public void splashMovesToTheMainScreenWhenLoggedIn() throws Exception {
        // The sign-up must come before the splash is built, so the splash finds a logged-in
        // session when its delay runs out.
        AppTestSupport.signUp("+436641000090", "Lena");
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wizardPagesAdvanceToOnboarding() {
        StartWizardActivity wizard = Robolectric.buildActivity(StartWizardActivity.class).setup().get();
        ViewPager pager = wizard.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The adapter has 4 pages. Pages 1 to 3 are selected in turn, and the looper is idled
        // after each one so the pager can settle on the last page, index 3.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The button is looked up in the pager's last child, which the test takes to be the final
        // page. There it must be visible.
        View getStarted = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.start_wizard_page_get_started_button);
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        getStarted.performClick();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        // The wizard finishes itself after starting onboarding.
        assertTrue(wizard.isFinishing());
    }
}
