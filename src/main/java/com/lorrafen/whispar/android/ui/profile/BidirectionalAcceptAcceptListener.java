/*
 * Accept callback for the bidirectional accept bar. It records acceptance of the current profile
 * under the "BidirectionalAcceptPopup" source, redraws the bars from the profile's state and hides
 * the enough card.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;

final class BidirectionalAcceptAcceptListener implements BidirectionalAcceptBar.AcceptListener {
    private final ProfileActivity activity;

    @Override
    public final void onAccept() {
        activity.dialogManager.acceptProfile(activity.profile, "BidirectionalAcceptPopup");
        activity.updateBars();
        activity.hideEnoughCard();
    }

    BidirectionalAcceptAcceptListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
