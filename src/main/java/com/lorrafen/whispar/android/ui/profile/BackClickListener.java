/*
 * Click listener for the profile toolbar's navigation icon. It forwards to the activity's
 * onBackPressed, so it follows the same close-tab, hide-card, leave order.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public static View.OnClickListener create(ProfileActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    private BackClickListener(ProfileActivity activity) {

        this.activity = activity;
    }
}
