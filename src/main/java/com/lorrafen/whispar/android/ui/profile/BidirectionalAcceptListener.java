package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;

/**
 * Accepting accepts the profile, tracked as "BidirectionalAcceptBar", and then runs
 * updateBars.
 */
final class BidirectionalAcceptListener implements BidirectionalAcceptBar.AcceptListener {
    private final ProfileActivity activity;

    BidirectionalAcceptListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccept() {
        // The profile is accepted before updateBars runs, so the bars follow the accept.
        activity.dialogManager.acceptProfile(activity.profile, "BidirectionalAcceptBar");
        activity.updateBars();
    }
}
