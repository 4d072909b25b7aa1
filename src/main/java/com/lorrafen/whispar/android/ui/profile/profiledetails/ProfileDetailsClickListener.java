/*
 * Handles a tap on a profile header. If the hosting activity reports that communications are open,
 * it submits a voicemail. Otherwise it opens the gallery for the profile the fragment last loaded.
 */
package com.lorrafen.whispar.android.ui.profile.profiledetails;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.ui.profile.ProfileContainer;

final class ProfileDetailsClickListener implements View.OnClickListener {

  private final ProfileDetailsFragment fragment;

  private ProfileDetailsClickListener(ProfileDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(final ProfileDetailsFragment fragment) {
    return new ProfileDetailsClickListener(fragment);
  }

  @Override
  public final void onClick(View v) {
    final ProfileDetailsFragment delegate = fragment;

    // The cast requires the fragment's activity to implement ProfileContainer; any other activity
    // throws ClassCastException here.
    ProfileContainer host  = (ProfileContainer) delegate.getActivity();

    if( host.isCommunicationsOpen() ) {
      host.submitVoicemail();
    } else {
      final ProfileResponseDto profile = delegate.profile;
      delegate.getNavigationHost().showGallery(profile);
    }
  }
}
