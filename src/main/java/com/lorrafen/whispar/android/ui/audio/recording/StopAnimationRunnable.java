/*
 * Second stage of the stop animation, run after the bump: it fades the stop icon and collapses the
 * whole button, then hands the callback to StopAnimationEndRunnable.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

final class StopAnimationRunnable implements Runnable {
  private final AudioRecorderButton button;
  private final Runnable runnable;

  private StopAnimationRunnable(AudioRecorderButton button, Runnable runnable) {
    this.button = button;
    this.runnable = runnable;
  }

  public static Runnable create(AudioRecorderButton button, Runnable runnable) {
    return new StopAnimationRunnable(button, runnable);
  }

  @Override
  public void run() {
    // The stop icon fades out over 200 ms while the button shrinks over 500 ms.
    button.binding.audioRecorderStopIcon.animate().withLayer()
      .alpha(0f)
      .setDuration(200)
      .start();
    // Only this longer animation carries the end action, so the callback runs once, after the
    // button is fully collapsed and transparent.
    button.animate().withLayer()
      .scaleX(0f)
      .scaleY(0f)
      .alpha(0f)
      .setDuration(500)
      .withEndAction(new StopAnimationEndRunnable(button, runnable))
      .start();
  }
}
