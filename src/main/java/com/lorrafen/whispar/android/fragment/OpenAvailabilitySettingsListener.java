/*
 * Click listener that starts EditAvailabilitySettingActivity from the given SettingsFragment,
 * using the fragment's activity as the intent's context.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivity;

final class OpenAvailabilitySettingsListener implements View.OnClickListener {

  private final SettingsFragment fragment;

  @Override public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), EditAvailabilitySettingActivity.class));
  }

  private OpenAvailabilitySettingsListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The fragment must still be attached when the click happens, since onClick reads its activity.
   */
  public static View.OnClickListener create(SettingsFragment fragment) {
    return new OpenAvailabilitySettingsListener(fragment);
  }

}
