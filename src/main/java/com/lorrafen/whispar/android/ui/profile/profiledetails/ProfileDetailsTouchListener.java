/*
 * Touch handler for the profile root view. Every touch event makes the hosting ProfileContainer
 * activity submit a voicemail.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.view.MotionEvent;
import android.view.View;

import com.lorrafen.whispar.android.ui.profile.ProfileContainer;

final class ProfileDetailsTouchListener implements View.OnTouchListener {

  private final ProfileDetailsFragment fragment;

  private ProfileDetailsTouchListener(ProfileDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(final ProfileDetailsFragment fragment) {
    return new ProfileDetailsTouchListener(fragment);
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    final ProfileDetailsFragment delegate = fragment;
    ProfileContainer host  = (ProfileContainer) delegate.getActivity();
    // Runs on every MotionEvent, not only on taps, so one gesture can call submitVoicemail several
    // times.
    host.submitVoicemail();

    // Returning false leaves the event unconsumed, so the view's own handling of it still runs.
    return false;
  }
}
