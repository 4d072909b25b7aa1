/*
 * Handles the toolbar menu items inflated from my_profile_toolbar. The edit profile and record
 * audio items open their URIs through the fragment's navigator, and the new profile picture item
 * goes through trackNewProfilePicture.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.WhisparUris;

final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    private final MyProfileFragment fragment;

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        MyProfileFragment fragmentL = fragment;
        switch (item.getItemId()) {
            case R.id.action_edit_profile:
                fragmentL.navigator.openUri(WhisparUris.UriType.MyProfile_Edit.buildUri());
                break;
            case R.id.action_new_profile_picture:
                fragmentL.trackNewProfilePicture();
                break;
            case R.id.action_record_audio_profile:
                fragmentL.navigator.openUri(WhisparUris.UriType
                        .MyProfile_RecordAudioProfile.buildUri());
                break;
        }
        // Returns true for every item, including ids that have no case, so each click counts as
        // handled.
        return true;
    }

    ToolbarMenuListener(final MyProfileFragment fragment) {
        this.fragment = fragment;
    }
}
