/*
 * Passes the suggestion's profile to the view's listener when both the suggestion and its profile
 * are non-null; unlike the decline and voicemail handlers, it does not check buttonsEnabled.
 */
package com.lorrafen.whispar.android.view;

import android.view.View;

final class SuggestionProfileClickListener implements View.OnClickListener {
  private final NewSuggestionProfileView view;

  @Override
  public void onClick(View view) {
    NewSuggestionProfileView profileView = this.view;
    if (profileView.suggestion != null && profileView.suggestion.getProfile() != null) {
      profileView.listener.onProfileClicked(profileView.suggestion.getProfile());
    }

  }

  private SuggestionProfileClickListener(NewSuggestionProfileView view) {  
    this.view = view;
  }

  public static View.OnClickListener create(NewSuggestionProfileView view)  {  
      return new SuggestionProfileClickListener(view);
  }
}
