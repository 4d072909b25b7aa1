/*
 * Click listener that opens a fixed web page through the given SettingsFragment with an
 * ACTION_VIEW intent, leaving the choice of app to the platform.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFaqListener implements View.OnClickListener {

  private final SettingsFragment fragment;

  @Override public void onClick(View v) {
    // If no app can handle the intent, startActivity throws ActivityNotFoundException, which is
    // not caught here.
    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/app/faq")));
  }

  private OpenFaqListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SettingsFragment fragment) {
    return new OpenFaqListener(fragment);
  }

}
