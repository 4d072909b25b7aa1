/*
 * Click listener for ProfileActivity's unlock tooltip. A click opens the STICKERS tab of the
 * activity's communications bar. Instances come only from create, since the constructor is
 * private.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.view.View;

import com.lorrafen.whispar.android.ui.profile.communicationsbar.Tab;

final class StickersClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public static View.OnClickListener create(ProfileActivity activity) {
        return new StickersClickListener(activity);
    }

    @Override
    public final void onClick(View it) {
        activity.binding.communicationsBar.openTab(Tab.STICKERS);
    }

    private StickersClickListener(ProfileActivity activity) {

        this.activity = activity;
    }
}
