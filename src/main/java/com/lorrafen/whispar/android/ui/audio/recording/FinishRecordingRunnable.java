/*
 * End-of-animation callback that reports to the button's finish listener how long a stopped
 * recording ran.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.os.SystemClock;

import com.lorrafen.whispar.android.util.recording.RecorderStateChange;

final class FinishRecordingRunnable implements Runnable {
  private final AudioRecorderButton button;
  private final RecorderStateChange change;

  private FinishRecordingRunnable(AudioRecorderButton button, RecorderStateChange change) {
    this.button = button;
    this.change = change;
  }

  public static Runnable create(AudioRecorderButton button, RecorderStateChange stateChange) {
    return new FinishRecordingRunnable(button, stateChange);
  }

  @Override
  public void run() {
    if (button.onFinishListener != null) {
      // Example: a STOPPED timestamp of 10000 with an uptime of 14300 when this runs gives 4300
      // ms, which includes the stop animation time; nothing happens without a listener.
      button.onFinishListener.onFinished(SystemClock.uptimeMillis() - change.timestamp);
    }
  }
}
