/*
 * Click handler for the review panel's back button that forwards to the panel's
 * ReviewListener.onDiscard.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.view.View;

final class DiscardClickListener implements View.OnClickListener {
  private final AudioRecorderReviewView reviewView;

  private DiscardClickListener(AudioRecorderReviewView reviewView) {
    this.reviewView = reviewView;
  }

  public static View.OnClickListener create(AudioRecorderReviewView reviewView) {
    return new DiscardClickListener(reviewView);
  }

  @Override
  public void onClick(View view) {
    // Throws NullPointerException if the panel's listener was never set.
    reviewView.listener.onDiscard();
  }
}
