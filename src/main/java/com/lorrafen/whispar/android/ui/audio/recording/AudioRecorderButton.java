/*
 * A round record button that starts and stops an injected AudioRecorder for one RecordingRequest
 * and animates between an idle mic look and a recording look. Clicks go to
 * RecordButtonClickListener. Recorder state changes arrive through a MainThreadSubject that is
 * subscribed on attach and disposed on detach. A RECORDING change shrinks the mic, and then
 * RecordIdleRunnable shows the stop icon and spinning circle. STOPPED or FAILED bumps the button,
 * then StopAnimationRunnable collapses it and finally runs a finish callback or a failure toast
 * before reset; clickEnabled stays false meanwhile, so no new recording can start mid-animation.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.base.Objects;
import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.whispar.android.databinding.AudioRecorderButtonBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.util.recording.AudioRecorder.RecordingRequest;
import com.lorrafen.whispar.android.util.recording.RecorderStateChange;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioRecorderButton extends FrameLayout {
  /**
   * Package-visible so the click listener and animation runnables in this package log under this
   * class.
   */
  static final Logger logger = LoggerFactory.getLogger(AudioRecorderButton.class);
  /**
   * Set by dependency injection in init; stays null in edit mode, where injection is skipped.
   */
  AudioRecorder recorder;
  AudioRecorderButtonBinding binding;
  /**
   * These fields are package-visible so the helper runnables and click listener read them
   * directly; each helper skips a null listener.
   */
  FinishListener onFinishListener = null;
  StartRecordingListener onStartRecordingListener = null;
  /**
   * The request this button controls; recorder state changes for any other request are ignored.
   */
  RecordingRequest recording;
  /**
   * False from the start of a STOPPED or FAILED animation until StopAnimationEndRunnable runs;
   * while false, clicks cannot start a recording.
   */
  boolean clickEnabled = true;
  private MainThreadSubject<RecorderStateChange> recordingListener;

  public AudioRecorderButton(Context context) {
    super(context);
    init(context);
  }

  public AudioRecorderButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // Inflates into this view first, so reset can configure the bound child views.
    binding = AudioRecorderButtonBinding.inflate(LayoutInflater.from(context), this);
    reset();
    if(!isInEditMode()) {
      // Skipped in edit mode, so a preview has a null recorder and no click handler.
      ApplicationComponentHolder.component.inject(this);
      setOnClickListener(RecordButtonClickListener.create(this));
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if(!isInEditMode()) {
      // A new subject is created on each attach because onDetachedFromWindow disposes the previous
      // one.
      recordingListener = new MainThreadSubject<RecorderStateChange>() {
        @Override
        public final void onEvent(RecorderStateChange stateChange) {
          // With no recording set, equals(null) is false by contract, so every event is ignored.
          if (stateChange.request.equals(recording)) {
            switch (stateChange.state) {
              case RECORDING:
                logger.debug("Start the AudioRecorderButton recording animation");
                // Shrinks and fades the mic over 300 ms; RecordIdleRunnable then swaps in the stop
                // icon and the rotating circle.
                binding.audioRecorderMic.animate().withLayer()
                  .scaleX(0f)
                  .scaleY(0f)
                  .alpha(0f)
                  .setDuration(300)
                  .withEndAction(RecordIdleRunnable.create(AudioRecorderButton.this))
                  .start();
                break;
              case FAILED:
                logger.debug("Stop recording animation started");
                // Clicks stay blocked until StopAnimationEndRunnable re-enables them after the
                // two-step stop animation.
                setClickEnabled(false);
                // A 100 ms bump to 110% scale; StopAnimationRunnable then collapses the button and
                // ends by showing the failure toast.
                AudioRecorderButton.this.animate().withLayer()
                  .scaleX(1.1f)
                  .scaleY(1.1f)
                  .setDuration(100)
                  .withEndAction(StopAnimationRunnable.create(AudioRecorderButton.this,
                    RecordingFailedToastRunnable.create(AudioRecorderButton.this)))
                  .start();
                break;
              case STOPPED:
                logger.debug("Stop recording animation started");
                setClickEnabled(false);
                // Same animation as FAILED, but the final callback reports the duration measured
                // from this state change's timestamp to the finish listener.
                AudioRecorderButton.this.animate().withLayer()
                  .scaleX(1.1f)
                  .scaleY(1.1f)
                  .setDuration(100)
                  .withEndAction(StopAnimationRunnable.create(AudioRecorderButton.this,
                    FinishRecordingRunnable.create(AudioRecorderButton.this, stateChange)))
                  .start();
                break;
            }
          }
        }
      };
      // The matching dispose happens in onDetachedFromWindow.
      recorder.addStateListener(recordingListener);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if(!isInEditMode()) {
      // Cancelled animations skip their withEndAction, so no finish callback runs after detach;
      // a stop animation cut short restores the idle look and clicks here instead.
      cancelAnimations();
      if (!clickEnabled) {
        reset();
        setClickEnabled(true);
      }
      // Disposed last, so no further events reach the view after it has been reset.
      recordingListener.dispose();
    }
  }

  /**
   * Switching to a different request stops the old one on the recorder before replacing it; an
   * equal request (Objects.equal, null-safe) leaves a running recording untouched.
   */
  public void setRecording(RecordingRequest newRecording) {
    if(!Objects.equal(newRecording, recording)) {
      recorder.stopRecording(recording);
      this.recording = newRecording;
    }
  }

  /**
   * Package-visible so the stop animation runnables can toggle it.
   */
  void setClickEnabled(boolean enabled) {
    logger.debug("Set clickEnabled to {}", enabled);
    clickEnabled = enabled;
  }

  private void cancelAnimations() {
    binding.startedPinkCircle.animate().cancel();
    binding.audioRecorderStopIcon.animate().cancel();
    binding.audioRecorderMic.animate().cancel();
    binding.root.animate().cancel();
  }

  /**
   * Restores the idle look: stopped circle and full-size mic visible, started circle and stop icon
   * hidden, stop icon scaled to 0 so RecordIdleRunnable can grow it, and the button back to full
   * scale and opacity. Called from init and after every stop animation.
   */
  final void reset() {
    binding.stoppedPinkCircle.setVisibility(View.VISIBLE);
    binding.audioRecorderMic.setVisibility(View.VISIBLE);
    // Cancelled before the values are set, so a running animator does not overwrite them
    // afterwards.
    cancelAnimations();
    binding.startedPinkCircle.setVisibility(View.GONE);
    binding.audioRecorderStopIcon.setVisibility(View.GONE);
    binding.audioRecorderMic.setScaleX(1f);
    binding.audioRecorderMic.setScaleY(1f);
    binding.audioRecorderMic.setAlpha(1f);
    binding.audioRecorderStopIcon.setScaleX(0f);
    binding.audioRecorderStopIcon.setScaleY(0f);
    binding.audioRecorderStopIcon.setAlpha(1f);
    setScaleX(1f);
    setScaleY(1f);
    setAlpha(1f);
    binding.startedPinkCircle.setRotation(0f);
  }

  public void setOnFinishListener(AudioRecorderButton.FinishListener finishListener) {
    this.onFinishListener = finishListener;
  }

  public void setOnStartRecordingListener(StartRecordingListener onStartRecordingListener) {
    this.onStartRecordingListener = onStartRecordingListener;
  }

  /**
   * Consulted on each start click; returning false keeps the recorder idle.
   */
  public interface StartRecordingListener {
    boolean canStartRecording();
  }

  public interface FinishListener {

    /**
     * durationMs is SystemClock.uptimeMillis() at the end of the stop animation minus the STOPPED
     * change's timestamp.
     */
    void onFinished(long durationMs);
  }
}
