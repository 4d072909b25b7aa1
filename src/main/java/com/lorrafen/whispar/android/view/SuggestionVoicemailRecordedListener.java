/*
 * Receives the recorded voicemail file from the record card. When a listener is set and buttons
 * are enabled, it reports the suggestion as accepted with that file, and in every case it then
 * hides the actions.
 */
package com.lorrafen.whispar.android.view;

import com.lorrafen.whispar.android.ui.suggestions.SuggestionRecordVoicemailCard;

import java.io.File;

final class SuggestionVoicemailRecordedListener
        implements SuggestionRecordVoicemailCard.VoicemailListener {
  private final NewSuggestionProfileView view;

  @Override
  public void onVoicemailRecorded(File voicemailFile) {
    NewSuggestionProfileView profileView = this.view;
    if (profileView.listener != null && profileView.buttonsEnabled)
        profileView.listener.onSuggestionAccepted(profileView.suggestion, voicemailFile);

    profileView.hideActions();
  }

  SuggestionVoicemailRecordedListener(NewSuggestionProfileView view) {  
    this.view = view;
  }
}
