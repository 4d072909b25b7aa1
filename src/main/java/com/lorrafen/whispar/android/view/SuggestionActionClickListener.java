/*
 * Reports the view's current suggestion as declined to its listener, but only while a listener is
 * set and buttonsEnabled is true; otherwise the click is ignored.
 */
package com.lorrafen.whispar.android.view;

import android.view.View;

final class SuggestionActionClickListener implements View.OnClickListener {
  private final NewSuggestionProfileView view;

  @Override
  public void onClick(View view) {
    NewSuggestionProfileView profileView = this.view;
    if (profileView.listener != null && profileView.buttonsEnabled) {
      profileView.listener.onSuggestionDeclined(profileView.suggestion);
    }
  }

  private SuggestionActionClickListener(NewSuggestionProfileView view) {  
    this.view = view;
  }

  public static View.OnClickListener create(NewSuggestionProfileView view)  {  
      return new SuggestionActionClickListener(view);
  }
}
