package com.lorrafen.whispar.android.ui.main;

import static com.lorrafen.whispar.android.AppTestSupport.server;
import static com.lorrafen.whispar.android.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.whispar.android.AppTestSupport;
import com.lorrafen.whispar.android.R;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test support of the main screen's tests: users, the main screen as the user reaches it after
 * logging in, finding what is shown.
 */
public final class MainScreens {

    private MainScreens() {
    }

    /** Registers a man; a complete one also has an audio profile and a picture. Returns his key. */
    public static String newUser(String phone, String name, boolean complete) throws IOException {
        AppTestSupport.createProfile(phone, name, "MALE");
        String key = server.profileKeyFor(phone);
        if (complete) {
            server.request(key, "POST", "/api/profile/audio/profile", "audio");
            server.request(key, "POST", "/api/profile/image", "picture");
        }
        return key;
    }

    /** Logs the user in and starts the main screen from the intent the login leads to. */
    public static ActivityController<MainActivity> open(String phone) {
        // Audio files of the server play for 10 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent main = AppTestSupport.logIn(phone);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor(() -> current(controller.get()) != null);
        return controller;
    }

    /** Clicks a tab and hands the deep link it opens to the main screen. */
    public static void clickTab(ActivityController<MainActivity> controller, int tabId) {
        controller.get().findViewById(tabId).performClick();
        controller.newIntent(nextStarted());
        idle(100);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets the app's clock run on (animations, delayed work), then waits for the network. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view with this text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
