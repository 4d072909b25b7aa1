/*
 * Runs when the mic shrink ends and switches the button to its recording look: stop icon and
 * started circle shown, stop icon grown in, circle set spinning.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.view.View;

final class RecordIdleRunnable implements Runnable {
  private final AudioRecorderButton button;

  private RecordIdleRunnable(AudioRecorderButton button) {
    this.button = button;
  }

  public static Runnable create(AudioRecorderButton button) {
    return new RecordIdleRunnable(button);
  }

  @Override
  public void run() {
    // The mic is hidden here because its shrink animation has finished; reset shows it again.
    button.binding.stoppedPinkCircle.setVisibility(View.GONE);
    button.binding.audioRecorderMic.setVisibility(View.GONE);
    button.binding.startedPinkCircle.setVisibility(View.VISIBLE);
    button.binding.audioRecorderStopIcon.setVisibility(View.VISIBLE);
    // The stop icon grows from the 0 scale set by reset to full size in 100 ms.
    button.binding.audioRecorderStopIcon.animate().withLayer()
      .scaleX(1f)
      .scaleY(1f)
      .setDuration(100)
      .start();
    // A one-day duration with RotationInterpolator keeps the circle spinning while recording;
    // reset cancels the spin and puts rotation back to 0.
    button.binding.startedPinkCircle.animate().withLayer()
      .rotation(360f)
      .setDuration(1000 * 60 * 60 * 24) // 1 day
      .setInterpolator(RotationInterpolator.create())
      .start();
  }
}
