/*
 * Handles the end-conversation action of the bidirectional accept bar. It asks the activity's
 * dialog manager to show a confirmation for the activity's current profile, passing
 * "BidirectionalAcceptBar" as the source, and does nothing else.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;

final class BidirectionalAcceptOpenListener implements BidirectionalAcceptBar.EndConversationListener {
    private final ProfileActivity activity;

    BidirectionalAcceptOpenListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEndConversation() {
        // END_CONVERSATION selects the end-conversation wording of the confirmation.
        activity.dialogManager.showConfirmDialog(activity.profile, "BidirectionalAcceptBar", ProfileActionHandler.ConfirmType.END_CONVERSATION);
    }
}
