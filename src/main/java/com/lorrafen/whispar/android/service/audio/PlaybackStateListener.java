package com.lorrafen.whispar.android.service.audio;

/**
 * Callback for monitoring audio playback state.
 */
public interface PlaybackStateListener {

	/**
	 * Called when the playback state changes.
	 *
	 * @param info the currently playing audio if any
	 */
	void onStateChanged(PlaybackInfo info);
}
