package com.lorrafen.whispar.android.service.audio;

/**
 * Info about the currently playing or paused playback.
 */
public final class PlaybackInfo {

	public AudioPlayer.AudioSource audio;
	/**
	 * A new instance has null audio and is STOPPED.
	 */
	public PlaybackState state = PlaybackState.STOPPED;

	@Override
	public final String toString() {
		return com.google.common.base.MoreObjects.toStringHelper(this)
				.add("audio", audio)
				.add("state", state)
				.toString();
	}
}
