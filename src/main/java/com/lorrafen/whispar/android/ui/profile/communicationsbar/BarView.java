/*
 * Contract for a communications-bar panel: bind supplies a profile and an activity, getView
 * returns the panel's root view, and a thumbnail ImageView can be read or replaced.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;
import android.widget.ImageView;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.activity.base.BaseActivity;

public interface BarView {
    ImageView getThumbnailView();

    void setThumbnailView(ImageView thumbnailView);

    void bind(ProfileResponseDto profile, BaseActivity activity);

    View getView();
}
