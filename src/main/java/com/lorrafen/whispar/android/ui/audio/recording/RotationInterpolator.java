package com.lorrafen.whispar.android.ui.audio.recording;

import android.animation.TimeInterpolator;

final class RotationInterpolator implements TimeInterpolator {
  private final int period;

  private RotationInterpolator() {
    // 720 * 60 = 43,200. Rotating to 360 degrees over one day gives 43,200 turns in 86,400 s, one
    // turn every 2 s.
    period = 720 * 60;
  }

  public static TimeInterpolator create() {
    return new RotationInterpolator();
  }

  // Scales the fraction so the animated rotation repeats period times over the animation's duration.
  @Override
  public float getInterpolation(float input) {
    // For input below 1 the modulo changes nothing. At input 1 it returns 0, so the rotation ends
    // at 0.
    return (input * period) % period;
  }
}
