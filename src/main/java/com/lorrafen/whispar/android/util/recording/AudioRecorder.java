package com.lorrafen.whispar.android.util.recording;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.async.ObservableValue;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.limits.WindowFlags;
import com.lorrafen.whispar.android.service.records.PermissionRequest;
import com.lorrafen.whispar.android.service.records.PermissionResult;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A helper class for recording audio samples with the {@link MediaRecorder}.
 *
 * The recorder will only allow one active recording process for one file at any time.
 * Requests for recording of a already recording file are ignored.
 *
 * Listens for the permission result to start a recording that was requested without the permission.
 */
public class AudioRecorder {

    private static Logger logger = LoggerFactory.getLogger(AudioRecorder.class);

    /**
     * A recording request for the AudioRecorder for a specific recording file.
     */
    public static final class RecordingRequest {
        public File file;
        AnalyticsTracker.ReviewSource type;

        public RecordingRequest(File file, AnalyticsTracker.ReviewSource type) {
            this.file = file;
            this.type = type;
        }

        /**
         * Requests are equal by file alone; the type is ignored, so two requests for the same file
         * count as the same recording.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RecordingRequest that = (RecordingRequest) o;

            if (file != null ? !file.equals(that.file) : that.file != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return file != null ? file.hashCode() : 0;
        }
    }

    /**
     * 80% of the maximum amplitude.
     */
    public static final int AMPLITUDE_THRESHOLD = (int) ((float)Math.abs(Short.MIN_VALUE) * 0.8);

    /**
     * The states of the recorder, covering the different possible recordings.
     */
    public enum RecorderState {
        RECORDING, STOPPED, FAILED
    }

    /**
     * The processing status of a recording file, as returned by #getStatus.
     */
    public static final class RecordingStatus {
        public static final int MISSING = 1;
        public static final int ACTIVE = 2;
        public static final int IDLE = 3;
        private static final int[] ALL = {MISSING, ACTIVE, IDLE};

        protected RecordingStatus() {
        }
    }

    /**
     * context, session and tracking are package-private and set by AudioRecorderMembersInjector
     * after construction, so they are still null inside the constructor.
     */
    Context context;

    AudioPlayer session;

    AnalyticsTracker tracking;

    /**
     * Holds the recording request of the recording, if a recording is active.
     */
    private RecordingRequest request;

    /**
     * A pubsub for client that want to be notified on state changes of the recorder.
     * Can track the request stopping or starting for a file.
     */
    private ObservableValue<RecorderStateChange> stateChanges = new ObservableValue<RecorderStateChange>();

    /**
     * The media recorder of the current recording.
     */
    public MediaRecorder recorder;

    /**
     * The current state of the recorder.
     */
    public RecorderState state = RecorderState.STOPPED;

    /**
     * The point in time when the current recording has started, or
     * -1 if not recording.
     */
    public long stateStartTime = -1;

    private Bus bus;

    public AudioRecorder(Bus bus) {
        this.bus = bus;
        bus.register(this);
    }

    /**
     * Check if the current recording process belongs to the given file.
     *
     * @param request A recording request, container the recording file to check.
     * @return True, if the recorder is currently recording for this file. False otherwise.
     */
    public boolean isRecordingFor(RecordingRequest request) {
        // A null request is never recording. Otherwise the state must be RECORDING and the stored
        // request must have the same file.
        return request != null && state == RecorderState.RECORDING && request.equals(this.request);
    }

    /**
     * Start the audio recorder.
     *
     * If the recorder is already recording for that file, this does nothing.
     * Otherwise the recorder will immediately stop it and begin, immediately,
     * recording audio. Without the record audio permission, the permission is requested
     * first and the recording starts once it is granted.
     * @param request The request that is handling the recording.
     */
    public void startRecording(RecordingRequest request) {

        // request must not be null, since equals is called on it.
        if (state != RecorderState.RECORDING || !request.equals(this.request)) { // either not recording or for a different file

            if (state == RecorderState.RECORDING) { // stop if another process is in progress
                stop();
            }

            // stop the audio player
            session.stop();

            // Assigned after stop(), which clears request. Assigning earlier would track the stop
            // under the new request and then drop it.
            this.request = request;
        } else {
            return;
        }

        // check the record audio permission, request it if missing

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // The request stays stored and the state is unchanged. startMediaRecorder runs later
            // from onRequestPermissionResult, only if RECORD_AUDIO is reported granted.
            bus.post(new PermissionRequest(PermissionRequest.DEFAULT_CODE, new String[]{Manifest.permission.RECORD_AUDIO}));
        } else {
            startMediaRecorder();
        }
    }

    private void startMediaRecorder() {
        // Null when stop or a failure cleared the request before a late permission result arrived,
        // so nothing starts.
        if (request != null) {
            recorder = new MediaRecorder();
            // MediaRecorder needs the source before the output format, and the format before the
            // encoder, settings and output file, all before prepare. The result is mono AAC at
            // 44.1 kHz and 32 kbit/s in an MPEG-4 file.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setAudioChannels(1);

            recorder.setOutputFile(request.file.getPath());

            try {
                logger.debug("Prepare media recording.");
                recorder.prepare();

                logger.debug("Start media recording.");
                recorder.start();

                logger.debug("Update state to Recording.");
                setState(RecorderState.RECORDING);

            } catch (IllegalStateException|IOException e) {
                // FAILED also clears the request, so trying again needs a new startRecording call.
                recorder.release();
                setState(RecorderState.FAILED);
                logger.error("Recording failed.", e);
            }
        }
    }

    @Subscribe
    public void onRequestPermissionResult(PermissionResult r) {
        // Only results carrying the code posted in startRecording are handled. permissions and
        // grantResults are parallel arrays, and the first RECORD_AUDIO entry decides. Without such
        // an entry nothing starts.
        if (r.requestCode == PermissionRequest.DEFAULT_CODE) {
            boolean hasPermission = false;
            for (int i = 0; i < r.permissions.length; i++) {
                if (r.permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                    hasPermission = r.grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    break;
                }
            }

            if (hasPermission) {
                startMediaRecorder();
            }
        }
    }

    /**
     * Stop the current recording.
     * This will release the internally used mediaRecorder.
     * Can only be called for the recording request that started
     * the recording, otherwise it's ignored.
     *
     * @param request The request that started the recording.
     */
    public void stopRecording(RecordingRequest request) {
        if (isRecordingFor(request)) {
            stop();
        }
    }

    /**
     * Stops the recording.
     */
    public void stop() {
        // Does nothing in STOPPED or FAILED.
        if (state == RecorderState.RECORDING) {
            if (recorder != null) {
                try {
                    logger.debug("Stop media Recorder", state);
                    // MediaRecorder.stop throws a RuntimeException when no valid data was
                    // recorded, for example when stopped right after start. It is only logged, so
                    // reset and release still run.
                    recorder.stop();
                } catch (RuntimeException e) {
                    logger.warn("Error while stopping mediaRecorder", e);
                }
                logger.debug("Reset media recorder");
                recorder.reset();

                logger.debug("Release media recorder", state);
                recorder.release();
            }

            setState(RecorderState.STOPPED);
            logger.debug("The recorder has finished successfully");
        }
    }

    /**
     * Every branch reads request.type, so this must only be called while a request is set.
     */
    private void setState(RecorderState state) {
        this.state = state;

        // Captured before the switch clears them, so listeners get the request and start time that
        // applied before this change.
        long stateStartTimeOld = stateStartTime;
        RecordingRequest oldRequest = request;

        // state is set to recording, keep track when it started
        switch (state) {
            case RECORDING:
                stateStartTime = SystemClock.uptimeMillis();
                tracking.trackEvent(AnalyticsTracker.AnalyticsEvent.Recording_Start, request.type.name(), null);

                bus.post(new WindowFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0));
                break;
            case STOPPED:
                // Whole seconds on the same uptime clock as the start. For example, 12,500 ms
                // gives 12.
                long duration = (SystemClock.uptimeMillis() - stateStartTime) / 1000;
                tracking.trackEvent(AnalyticsTracker.AnalyticsEvent.Recording_Stop, request.type.name(), duration);

                stateStartTime = -1;
                request = null;
                bus.post(WindowFlags.clearKeepScreenOn());
                break;
            case FAILED:
                tracking.trackEvent(AnalyticsTracker.AnalyticsEvent.Recording_Error, request.type.name(), null);

                stateStartTime = -1;
                request = null;
                bus.post(WindowFlags.clearKeepScreenOn());
                break;
            default:
                break;
        }
        // Sent after all fields are updated. It pairs the new state with the previous request and
        // start time.
        stateChanges.setValue(new RecorderStateChange(state, oldRequest, stateStartTimeOld));
        logger.debug("Updated state to {}", state);
    }

    /**
     * Add a listener that client can register for. The listener will be
     * notified about state changes, request of the current recording and
     * time saved for the state.
     *
     * @param listener The listener to notify about state changes.
     */
    public void addStateListener(ResultCallback<RecorderStateChange> listener) {
        stateChanges.addListener(listener);
    }

    /**
     * Retrieve the current processing status of a specific recording file.
     * This is either missing, actively recording or idling.
     *
     * Implemented internally by checking the request's file state and then if it is the current active
     * request of the recorder.
     *
     * @param req The recording request with the file that should be checked for the current recording
     *            process.
     * @return The current processing status of the file, one of {@link RecordingStatus}.
     */
    public int getStatus(RecordingRequest req) {
        // Existence is checked first, so a file that does not exist reports MISSING even when it
        // belongs to the active request.
        return !req.file.exists() ? RecordingStatus.MISSING : isRecordingFor(req) ? RecordingStatus.ACTIVE : RecordingStatus.IDLE;
    }
}
