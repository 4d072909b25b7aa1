/*
 * Click listener that starts SendFeedbackActivity from the given SettingsFragment, using the
 * fragment's activity as context.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.SendFeedbackActivity;

final class OpenSendFeedbackListener implements View.OnClickListener {

  private final SettingsFragment fragment;

  @Override public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), SendFeedbackActivity.class));
  }

  private OpenSendFeedbackListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only way to build the listener; the fragment must be attached when it is clicked.
   */
  public static View.OnClickListener create(SettingsFragment fragment) {
    return new OpenSendFeedbackListener(fragment);
  }

}
