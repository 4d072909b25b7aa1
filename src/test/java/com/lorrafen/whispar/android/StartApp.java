/*
 * Each screen is built from the intent that the one before it started, beginning with the
 * package's launch intent, for at most five screens. If a screen holds a ViewPager, every page is
 * shown and captured in turn. The main looper's clock is then moved on so timed transitions can
 * start the next activity. If none starts and there is a pager, its get-started button is clicked
 * instead. Native graphics mode and fixed qualifiers let views draw real pixels at a set screen
 * size.
 */
package com.lorrafen.whispar.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run, whose names end in Test): starts the app from
 * the manifest's launcher activity with the stub server running, lets each screen move on and, for
 * each screen reached, saves a screenshot in target/screens and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Relative to the working directory of the test run.
     */
    private final File dir = new File("target/screens");
    /**
     * Numbers the screenshots in the order taken; the third shot of an activity X becomes
     * "03-X.png".
     */
    private int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // The activity class is loaded by name from the started intent's component;
            // windowFocusChanged(true) gives the window focus as on a device.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().windowFocusChanged(true).get();
            show(activity);
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            // Page 0 has already been captured, so the loop starts at 1; false switches pages
            // without a smooth scroll.
            for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                show(activity);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && pager != null) {
                activity.findViewById(R.id.start_wizard_page_get_started_button).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        // Waits 1.5 s of real time while waitFor keeps idling the main looper, so background work
        // and animations can settle before drawing.
        long settled = System.currentTimeMillis() + 1500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        View root = activity.getWindow().getDecorView();
        // The bitmap has the decor view's size; with these qualifiers the screen is 720 × 1280 px
        // (360 × 640 dp at xhdpi's factor 2).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the recursion stops there. A TextView is
        // printed only if its text is non-empty and part of it is on screen.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first, parent before children, in child order; returns the first match or null if the
     * tree has none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
