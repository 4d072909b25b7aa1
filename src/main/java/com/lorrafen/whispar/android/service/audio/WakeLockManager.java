package com.lorrafen.whispar.android.service.audio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maintains a wake-lock while a foreground activity is (somehow) playing back audio.
 */
public class WakeLockManager implements Application.ActivityLifecycleCallbacks, PlaybackStateListener {
    private static final Logger logger = LoggerFactory.getLogger(WakeLockManager.class);

    private final AudioPlayer player;

    /**
     * True only when this class set FLAG_KEEP_SCREEN_ON itself, so it never clears a flag that
     * someone else added.
     */
    private boolean keepScreenOn = false;
    private Activity currentActivity = null;

    public WakeLockManager(AudioPlayer player) {
        logger.trace("Initializing");
        this.player = player;
        // Registered at construction so playback changes reach updateWakeLock.
        player.addListener(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // we are not interested in this callback
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // we are not interested in this callback
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only one resumed activity is tracked; a second resume replaces the first.
        if (currentActivity != null) {
            logger.warn("An activity got resumed while another one already was resumed?!");
        }
        currentActivity = activity;
        // The flag ownership belongs to the newly resumed window, so it starts out false.
        keepScreenOn = false;
        updateWakeLock(player.status);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Releases only for the tracked activity. currentActivity is cleared regardless, so state
        // changes are ignored until the next resume.
        if (currentActivity == activity) {
            releaseWakeLock();
        }
        currentActivity = null;
    }

    private void updateWakeLock(PlaybackInfo info) {
        if (currentActivity != null) {
            // The screen stays on only while PLAYING or LOADING. Every other state releases it.
            if (info.state != PlaybackState.PLAYING && info.state != PlaybackState.LOADING) {
                releaseWakeLock();
            } else {
                // If the flag is already set, keepScreenOn stays false so the other owner's flag
                // is left in place.
                if ((currentActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) {
                    // someone else already added a wakelock, nothing to do for us.
                } else {
                    logger.trace("Adding wake lock.");
                    keepScreenOn = true;
                    currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }
    }

    /**
     * Needs currentActivity to be non-null whenever keepScreenOn is true. onActivityPaused calls
     * this before clearing it.
     */
    private void releaseWakeLock() {
        if (keepScreenOn) {
            logger.trace("Removing wake lock.");
            keepScreenOn = false;
            currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // we are not interested in this callback
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // we are not interested in this callback
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // we are not interested in this callback
    }

    @Override
    public final void onStateChanged(PlaybackInfo status) {
        updateWakeLock(status);
    }
}
