/*
 * Hosts the record button and the review panel and shows one or the other based on the recorder's
 * status for the current RecordingRequest. startRecording binds a request to both children. When
 * the button reports a finished recording, recordings under one second are discarded with a toast
 * and longer ones move to review. From review, send moves the file into a fresh temp file for the
 * listener, while discard stops its playback and deletes it. Each transition ends in updateState,
 * which recomputes the state and notifies the listener.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.AudioRecorderBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.util.recording.AudioRecorder.RecordingRequest;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioRecorderView extends FrameLayout {
  private static final Logger logger = LoggerFactory.getLogger(AudioRecorderView.class);
  private final Context context;
  AudioPlayer audioService;
  TempFileManager fileManager;
  AudioRecorder recordingManager;
  private AudioRecorderBinding binding;
  private RecordingRequest recording;
  /**
   * Null until the first updateState call, which startRecording makes.
   */
  private State state;
  private AudioPlayer.AudioSource audio;
  private AudioRecorderViewListener audioRecorderViewListener;

  public AudioRecorderView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    if(!isInEditMode()) {
      // Injection runs before inflation; in edit mode the injected fields stay null.
      ApplicationComponentHolder.component.inject(this);
    }
    binding = AudioRecorderBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    binding.recordButton.setOnFinishListener(durationMs -> {
      // Example: a 650 ms recording shows the too-short toast and is deleted; 1000 ms or more goes
      // to updateState and normally to review.
      if(durationMs < 1000) {
        Toast.makeText(context, context.getString(R.string.toast_voicemail_too_short), Toast.LENGTH_LONG).show();
        discard();
      } else {
        updateState();
      }
    });
    binding.reviewRecording.setListener(new AudioRecorderReviewView.ReviewListener() {
      @Override
      public void onSend() {
        if(audioRecorderViewListener != null) {
          // The recording is moved, not copied, into a new random .m4a file in the audio recording
          // cache directory, so the listener owns that file after onFileReady.
          File file = fileManager.createRandomTempFile(CacheDirectory.AUDIO_RECORDING_FILES, ".m4a");
          if(recording.file.renameTo(file)) {
            audioRecorderViewListener.onFileReady(file);
          } else {
            logger.error("Error while renaming voicemail recording file. Recording: {} Target: {}", recording.file, file);
          }
        } else {
          // With no listener, the recording is deleted instead of moved.
          recording.file.delete();
        }
        updateState();
      }

      @Override
      public void onDiscard() {
        discard();
      }
    });
  }

  /**
   * Order matters: the state is computed for the new request, the review player gets its source,
   * and only then is the button switched, which stops any previous request on the recorder.
   */
  public final void startRecording(final RecordingRequest recording, AnalyticsTracker.ProfileScreenKind profileScreenKind) {
    this.recording = recording;
    updateState();
    audio = new AudioPlayer.AudioSource(recording.file, profileScreenKind);
    binding.reviewRecording.setAudio(audio);
    binding.recordButton.setRecording(recording);
  }

  private void discard() {
    // Playback is stopped only if this recording's source is the one playing, and before its file
    // is deleted.
    audioService.stopIfCurrent(this.audio);
    recording.file.delete();
    updateState();
  }

  private void updateState() {
    // IDLE shows the review panel; any other status shows the record button.
    if (recordingManager.getStatus(recording) == AudioRecorder.RecordingStatus.IDLE) {
      state = State.REVIEW;
    } else {
      state = State.RECORD;
    }
    binding.recordButton.setVisibility(state == State.RECORD ? VISIBLE : GONE);
    binding.reviewRecording.setVisibility(state == State.REVIEW ? VISIBLE : GONE);
    // The listener is notified on every call, even when the state did not change.
    if (audioRecorderViewListener != null) {
      audioRecorderViewListener.onStateChanged(state);
    }
  }

  public State getState() {
    return state;
  }

  public void setAudioRecorderViewListener(AudioRecorderViewListener audioRecorderViewListener) {
    this.audioRecorderViewListener = audioRecorderViewListener;
  }

  public void setOnStartRecordingListener(AudioRecorderButton.StartRecordingListener onStartRecordingListener) {
    binding.recordButton.setOnStartRecordingListener(onStartRecordingListener);
  }

  public enum State {
    RECORD, REVIEW
  }

  public interface AudioRecorderViewListener {
    void onStateChanged(State state);

    void onFileReady(File audioMessageFile);
  }
}
