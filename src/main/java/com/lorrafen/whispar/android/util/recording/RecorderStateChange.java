package com.lorrafen.whispar.android.util.recording;

/**
* Notification about a state change of the AudioRecorder.
*/
public final class RecorderStateChange {

	public AudioRecorder.RecorderState state; // new state of the recorder
	public AudioRecorder.RecordingRequest request; // the request of the recording before the change
	public long timestamp; // the start time of the recording before the change, or -1

	/**
	 * Built by AudioRecorder.setState after its fields changed. For RECORDING, request is the one
	 * just started.
	 */
	public RecorderStateChange(AudioRecorder.RecorderState state, AudioRecorder.RecordingRequest request, long timestamp) {
		this.state = state;
		this.request = request;
		this.timestamp = timestamp;
	}
}
