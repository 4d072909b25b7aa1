/*
 * Handles a tap on the sounds unlock bubble: it marks "communicationBarUnlockingInner" seen and
 * hides the bubble. The stickers bubble tests and marks that same key.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

final class SoundsUnlockClickListener implements View.OnClickListener {
  private final SoundsBar owner;

  @Override
  public void onClick(final View v) {
    owner.preferences.markSeen("communicationBarUnlockingInner");
    owner.binding.soundUnlockingBubble.setVisibility(View.GONE);
  }

  private SoundsUnlockClickListener(final SoundsBar owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(final SoundsBar owner) {
    return new SoundsUnlockClickListener(owner);
  }
}
