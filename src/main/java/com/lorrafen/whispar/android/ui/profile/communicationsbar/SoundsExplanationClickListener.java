/*
 * Handles a tap on the sounds tooltip: it marks "soundsExplanation" seen, hides the tooltip, and
 * reruns updateUnlockButton, since the bubble's condition needs that mark.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

final class SoundsExplanationClickListener implements View.OnClickListener {
  private final SoundsBar owner;

  @Override
  public void onClick(final View v) {
    owner.preferences.markSeen("soundsExplanation");
    owner.binding.soundTooltip.hide();
    owner.updateUnlockButton();
  }

  private SoundsExplanationClickListener(final SoundsBar owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(final SoundsBar owner) {
    return new SoundsExplanationClickListener(owner);
  }
}
