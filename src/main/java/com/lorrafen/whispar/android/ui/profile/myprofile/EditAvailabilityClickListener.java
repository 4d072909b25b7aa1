/*
 * Click handler for the availability edit control: it starts EditAvailabilitySettingActivity
 * through the fragment, with an explicit intent built from the fragment's activity.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivity;

final class EditAvailabilityClickListener implements View.OnClickListener {
    private final MyProfileFragment fragment;

    @Override
    public final void onClick(final View view) {
        // The fragment must be attached when the click arrives, because getActivity supplies the
        // context for the intent.
        MyProfileFragment fragmentL = fragment;

            fragmentL.startActivity(new Intent(fragmentL.getActivity(), EditAvailabilitySettingActivity.class));
    }

    private EditAvailabilityClickListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final MyProfileFragment fragment) {
        return new EditAvailabilityClickListener(fragment);
    }
}
