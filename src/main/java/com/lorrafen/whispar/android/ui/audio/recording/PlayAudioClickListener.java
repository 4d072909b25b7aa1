/*
 * Click handler for the review panel's playback area that toggles playback of one fixed
 * AudioSource on the panel's injected player.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.view.View;

import com.lorrafen.whispar.android.service.audio.AudioPlayer;

final class PlayAudioClickListener implements View.OnClickListener {
  private final AudioRecorderReviewView reviewView;
  private final AudioPlayer.AudioSource audioSource;

  private PlayAudioClickListener(AudioRecorderReviewView reviewView, AudioPlayer.AudioSource audioSource) {
    this.reviewView = reviewView;
    this.audioSource = audioSource;
  }

  public static View.OnClickListener create(AudioRecorderReviewView reviewView, AudioPlayer.AudioSource audioSource) {
    return new PlayAudioClickListener(reviewView, audioSource);
  }

  @Override
  public void onClick(View view) {
    // Toggles on each click: starts or stops playback of this source.
    reviewView.audioService.togglePlay(audioSource);
  }
}
