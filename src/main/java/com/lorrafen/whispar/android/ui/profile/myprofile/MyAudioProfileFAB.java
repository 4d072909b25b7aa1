/*
 * Floating button for the user's own audio profile that picks its icon and its click action from
 * two inputs: pending tasks tagged "uploadAudio" and the profile's audio. The constructor takes
 * its dependencies from the application component and then sets the first icon. After that, the
 * icon is set again for each ContextPair on the bus, received while the button is attached, and
 * for each call to updateVisibility from MyProfileFragment.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;
import com.lorrafen.whispar.android.service.network.ConnectedRunnable;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.util.MessageUtils;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyAudioProfileFAB extends FloatingAudioPlayerButton implements PlaybackStateListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(MyAudioProfileFAB.class);
    TaskManager taskManager;
    DeepLinkRouter navigator;
    AppContextManager profileService;
    Bus eventBus4;
    AudioSourceFactory audioPlayerService;
    NetworkMonitor connectivity;

    public MyAudioProfileFAB(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setAutoChangingVisibility(false);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Order of checks on click: a pending upload wins over everything, then a missing
                // audio source opens recording, and otherwise playback toggles. The audio check
                // reads the source set through setAudio, not the profile.
                if (taskManager.getTasksByTag("uploadAudio").size() > 0) {
                    MessageUtils.execute(ConnectedRunnable.create(connectivity));
                } else if (audio == null) {
                    navigator.openUri(WhisparUris.UriType
                            .MyProfile_RecordAudioProfile.buildUri());
                } else {
                    togglePlayback();
                }
            }
        });


        // Injection must run before updateVisibility, which reads taskManager, connectivity and
        // profileService; in edit mode both are skipped and those fields stay null.
        if (!this.isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
            updateVisibility();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isInEditMode()) {
            eventBus4.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus4.unregister(this);
    }

    @Subscribe
    public void onContextChanged(final ContextPair contextPair) {
        updateVisibility();
    }

    /**
     * Sets only the icon: retry while an upload is pending offline, loading while it is pending
     * online, the microphone when the profile has no audio, and otherwise it defers to updateIcon.
     */
    public final void updateVisibility() {
        if(taskManager.getTasksByTag("uploadAudio").size() > 0) {
            LOGGER.debug("myAudioProfileFAB !isConnected()? {}", !connectivity.connected);
            if (!connectivity.connected) {
                LOGGER.debug("myAudioProfileFAB : retry");
                this.setImageResource(R.drawable.fab_retry);
            } else {
                LOGGER.debug("myAudioProfileFAB : loading");
                this.setImageResource(R.drawable.fab_loading);
            }
        } else {
            if (profileService.context.getProfile().getAudioProfile() == null) {
                this.setImageResource(R.drawable.fab_mic);
            } else {
                updateIcon();
            }
        }
    }
}
