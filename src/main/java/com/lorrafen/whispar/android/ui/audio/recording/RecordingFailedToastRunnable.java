/*
 * End callback for a FAILED recording that shows the recording-failed error as a long toast using
 * the button's context.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.widget.Toast;

import com.lorrafen.whispar.android.R;

final class RecordingFailedToastRunnable implements Runnable {
  private final AudioRecorderButton button;

  private RecordingFailedToastRunnable(AudioRecorderButton button) {
    this.button = button;
  }

  public static Runnable create(AudioRecorderButton button) {
    return new RecordingFailedToastRunnable(button);
  }

  @Override
  public void run() {
    // Runs after the stop animation has collapsed the button and before StopAnimationEndRunnable
    // resets it.
    Toast.makeText(
      button.getContext(),
      button.getContext().getString(R.string.error_recording_failed),
      Toast.LENGTH_LONG
    ).show();
  }
}
