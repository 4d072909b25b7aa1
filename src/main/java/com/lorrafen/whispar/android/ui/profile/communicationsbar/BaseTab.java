/*
 * Shared base for communications-bar tabs: bind stores the profile and activity and creates a
 * ProfileActionHandler for that activity. The thumbnail setter and getter keep the button that
 * CommunicationsBar tints on selection. Subclasses supply getView from BarView.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.widget.ImageView;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;

public abstract class BaseTab implements BarView {

    protected ProfileResponseDto profile;
    protected ProfileActionHandler fragment;
    protected BaseActivity activity;

    protected ImageView icon;

    @Override
    public void bind(ProfileResponseDto profile, BaseActivity activity) {
        this.profile = profile;
        this.activity = activity;
        // A new handler is created on every bind call.
        fragment = new ProfileActionHandler(activity);
    }

    @Override
    public final void setThumbnailView(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public final ImageView getThumbnailView() {
        return icon;
    }
}
