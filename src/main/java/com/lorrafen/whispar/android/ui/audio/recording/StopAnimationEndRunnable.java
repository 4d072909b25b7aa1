/*
 * Final step of the stop animation: it re-enables clicks, runs the given callback, then resets the
 * button to its idle look.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

final class StopAnimationEndRunnable implements Runnable {
  private final AudioRecorderButton button;
  private final Runnable runnable;

  StopAnimationEndRunnable(AudioRecorderButton button, Runnable runnable) {
    this.button = button;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    AudioRecorderButton.logger.debug("Stop recording animation ended");
    button.setClickEnabled(true);
    // Reset comes after the callback, so the button is idle again whatever the callback did.
    runnable.run();
    button.reset();
  }
}
