package com.lorrafen.whispar.android.service.audio;

/**
 * Callback for monitoring playback progress.
 */
public interface PlaybackProgressListener {

	/**
	 * Callback for monitoring playback progress.
	 *
	 * @param playback The audio item currently played back
	 * @param positionMillis The playback position in milliseconds
	 */
	void onProgress(PlaybackInfo playback, long positionMillis, long playbackSpeed);
}
