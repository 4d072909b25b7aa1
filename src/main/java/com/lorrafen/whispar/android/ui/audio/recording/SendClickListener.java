/*
 * Click handler for the review panel's send button that forwards to the panel's
 * ReviewListener.onSend.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
  private final AudioRecorderReviewView reviewView;

  private SendClickListener(AudioRecorderReviewView reviewView) {
    this.reviewView = reviewView;
  }

  public static View.OnClickListener create(AudioRecorderReviewView reviewView) {
    return new SendClickListener(reviewView);
  }

  @Override
  public void onClick(View view) {
    // Throws NullPointerException if the panel's listener was never set.
    reviewView.listener.onSend();
  }
}
