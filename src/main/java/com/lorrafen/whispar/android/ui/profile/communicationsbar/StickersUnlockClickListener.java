/*
 * Handles a tap on the stickers unlock bubble: it marks "communicationBarUnlockingInner" seen, the
 * same key the sounds bubble uses, and hides the bubble until updateUnlockButton runs again after
 * a sticker list change.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

final class StickersUnlockClickListener implements View.OnClickListener {
  private final StickersBar owner;

  @Override
  public void onClick(final View v) {
    owner.preferences.markSeen("communicationBarUnlockingInner");
    owner.binding.stickerUnlockingBubble.setVisibility(View.GONE);
  }

  private StickersUnlockClickListener(final StickersBar owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(final StickersBar owner) {
    return new StickersUnlockClickListener(owner);
  }
}
