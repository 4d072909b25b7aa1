/*
 * Splash screen that, after three seconds, replaces itself with MainActivity when the session is
 * logged in, or StartWizardActivity otherwise, clearing the task and using custom fade animations.
 * The timer does not navigate directly. It calls a callback registered on the activity's EventBus.
 * If the window lacks focus when that callback runs, fadeRequested is set and onWindowFocusChanged
 * does the transition once focus returns.
 */
package com.lorrafen.whispar.android.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.ui.main.MainActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaunchActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(LaunchActivity.class);
    /**
     * Created in the constructor and used both for the three-second timer and for the deferred
     * transition after focus returns.
     */
    private Handler handler;
    private ResultCallback<Void> fadeTimeoutListener;
    /**
     * Set to true only when the timer fires while the window is unfocused; onWindowFocusChanged
     * then performs the transition.
     */
    private boolean fadeRequested = false;
    AnalyticsTracker eventTracker;

    public LaunchActivity() {
        super();
        redirectToOnboarding = false;
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log.trace("called onCreate.");
        setContentView(R.layout.activity_launch);
        EventBus eventBus = EventBus.of(this);
        // The transition runs only if the window has focus. NEW_TASK with CLEAR_TASK removes the
        // splash from the back stack, and "fromLaunch" marks the next screen as coming from here.
        fadeTimeoutListener = eventBus.register("fadeTimeoutListener", true, new EventCallback<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                    if (hasWindowFocus()) {
                        Intent intent;
                        if (sessionManager.loggedIn) {
                            intent = new Intent(LaunchActivity.this, MainActivity.class);
                        } else {
                            intent = new Intent(LaunchActivity.this, StartWizardActivity.class);
                        }
                        intent.putExtra("fromLaunch", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent, ActivityOptions.makeCustomAnimation(LaunchActivity.this, R.anim.splash_screen_fade_in, R.anim.splash_screen_fade_out).toBundle());
                    } else {
                        log.trace("Timeout reached, immediately start animation on window focus changed.");
                        fadeRequested = true;
                    }
            }
        });
        // The 3000 ms timer is posted only when the EventBus is idle. When it fires it invokes the
        // registered callback with a null result.
        if (eventBus.isIdle()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeTimeoutListener.onResult(null);
                }
            }, 3000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.SplashScreen);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        log.trace("onWindowFocusChanged: {}", hasFocus);
        // Acts only for a timeout that was deferred. The transition is posted to the handler
        // rather than run inside the focus callback, with the same target choice, flags and
        // animation as the timer path.
        if (hasFocus && fadeRequested) {
            log.trace("Window got focused, starting fadeToFirstActivity.");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    log.trace("Fading ...");
                    Intent intent;
                    if (sessionManager.loggedIn) {
                        intent = new Intent(LaunchActivity.this, MainActivity.class);
                    } else {
                        intent = new Intent(LaunchActivity.this, StartWizardActivity.class);
                    }
                    intent.putExtra("fromLaunch", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent, ActivityOptions.makeCustomAnimation(LaunchActivity.this, R.anim.splash_screen_fade_in, R.anim.splash_screen_fade_out).toBundle());
                }
            });
        }
    }
}
