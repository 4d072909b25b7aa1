/*
 * Only calls hideActions on its view, whatever the view's listener or button state.
 */
package com.lorrafen.whispar.android.view;

import android.view.View;

final class SuggestionRetryClickListener implements View.OnClickListener {
  private final NewSuggestionProfileView view;

  @Override
  public void onClick(View view) {
    this.view.hideActions();
  }

  private SuggestionRetryClickListener(NewSuggestionProfileView view) {  
    this.view = view;
  }

  public static View.OnClickListener create(NewSuggestionProfileView view)  {  
      return new SuggestionRetryClickListener(view);
  }
}
