/*
 * A review panel shown after a recording: it plays back the recorded audio and offers send and
 * back buttons. Button clicks go through small listener classes to the ReviewListener set by the
 * parent. Playback clicks toggle the injected AudioPlayer for the source passed to setAudio.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.databinding.AudioRecorderReviewViewBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;

public class AudioRecorderReviewView extends FrameLayout {
  AudioPlayer audioService;
  AudioRecorderReviewViewBinding binding;
  /**
   * Read directly by DiscardClickListener and SendClickListener without a null check, so it must
   * be set before either button is clicked.
   */
  ReviewListener listener;

  public AudioRecorderReviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = AudioRecorderReviewViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    if(!isInEditMode()) {
      ApplicationComponentHolder.component.inject(this);
      // Click handlers are attached only outside edit mode, where audioService has been injected.
      binding.backButton.setOnClickListener(DiscardClickListener.create(this));
      binding.sendButton.setOnClickListener(SendClickListener.create(this));
    }
  }

  /**
   * Called again for each new recording; setOnClickListener replaces the container's handler, so
   * playback targets the latest source.
   */
  public void setAudio(AudioPlayer.AudioSource audioSource) {
    binding.audioPlayerButton.setAudio(audioSource);
    binding.audioPlayerProgress.setAudio(audioSource);
    binding.audioPlayerButtonContainer.setOnClickListener(PlayAudioClickListener.create(this, audioSource));
  }

  public void setListener(ReviewListener listener) {
    this.listener = listener;
  }

  public interface ReviewListener {
    void onSend();

    void onDiscard();
  }
}
