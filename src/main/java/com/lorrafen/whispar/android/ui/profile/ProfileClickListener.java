package com.lorrafen.whispar.android.ui.profile;

import android.view.View;

/**
 * Every click hides the enough card and its overlay through hideEnoughCard.
 */
final class ProfileClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    private ProfileClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideEnoughCard();
    }

    /**
     * The private constructor makes this factory the only way to build one.
     */
    public static View.OnClickListener create(ProfileActivity activity) {
        return new ProfileClickListener(activity);
    }
}
