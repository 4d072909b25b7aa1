/*
 * A single stateless instance is shared, so one listener can be attached to any number of players.
 * A player released here cannot be used again.
 */
package com.lorrafen.whispar.android.service.audio;

import android.media.MediaPlayer;

/**
 * Releases a media player as soon as its playback completes.
 */
public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

    private static final PlayerReleaseListener INSTANCE = new PlayerReleaseListener();

    private PlayerReleaseListener() {
    }

    public static MediaPlayer.OnCompletionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
