package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;

/**
 * Accepting shows the dialog tagged "BidirectionalAcceptBar" and then runs onManageSubscription.
 */
final class BidirectionalAcceptListener implements BidirectionalAcceptBar.AcceptListener {
    private final ProfileActivity activity;

    BidirectionalAcceptListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccept() {
        ProfileActivity activity = this.activity;
        // The dialog is shown before onManageSubscription runs; that order is kept on every
        // accept.
        activity.dialogManager.show(activity.profile, "BidirectionalAcceptBar");
        activity.onManageSubscription();
    }
}
