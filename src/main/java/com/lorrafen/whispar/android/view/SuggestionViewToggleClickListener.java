package com.lorrafen.whispar.android.view;

import android.view.View;

/**
 * Reveals the overlay and the voice message card and stops the player. This only happens while a
 * listener is set and buttons are enabled; otherwise the click does nothing.
 */
final class SuggestionViewToggleClickListener implements View.OnClickListener {
  private final NewSuggestionProfileView view;

  @Override
  public void onClick(View view) {
    NewSuggestionProfileView profileView = this.view;
    if (profileView.listener != null && profileView.buttonsEnabled) {
      profileView.binding.cardOverlay.setVisibility(View.VISIBLE);
      profileView.binding.recordVoicemailCard.setVisibility(View.VISIBLE);
      profileView.audioPlayer.stop();
    }
  }

  private SuggestionViewToggleClickListener(NewSuggestionProfileView view) {  
    this.view = view;
  }

  public static View.OnClickListener create(NewSuggestionProfileView view)  {  
      return new SuggestionViewToggleClickListener(view);
  }
}
