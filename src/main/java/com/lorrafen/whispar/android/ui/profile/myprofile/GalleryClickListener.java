/*
 * Click handler for the profile header: with an empty gallery it starts the new profile picture
 * flow, otherwise it opens GalleryActivity.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.GalleryActivity;

final class GalleryClickListener implements View.OnClickListener {
    private final MyProfileFragment fragment;

    @Override
    public final void onClick(final View view) {
        MyProfileFragment fragmentL = fragment;
        // Reads the profile from profileService at click time rather than from a cached copy, so a
        // picture added since the last bind is counted.
        if (fragmentL.profileService.context.getProfile().getFullGallery().getImages()
                .isEmpty()) {

            fragmentL.trackNewProfilePicture();
        } else {
            fragmentL.startActivity(new Intent(fragmentL.getActivity(), GalleryActivity.class));
        }
    }

    private GalleryClickListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final MyProfileFragment fragment) {
        return new GalleryClickListener(fragment);
    }
}
