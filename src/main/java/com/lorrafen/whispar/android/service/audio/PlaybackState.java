package com.lorrafen.whispar.android.service.audio;

/**
 * Various states that the audio player can have during playback of a single audio track.
 */
public enum PlaybackState {
	/** Not playing at the moment. */
	STOPPED,
	/** Loading the audio track. */
	LOADING,
	/** Playing the audio track. */
	PLAYING,
	/** Playback is paused. */
	PAUSED,
	/** The playback reached the end of the track. */
	FINISHED
}
