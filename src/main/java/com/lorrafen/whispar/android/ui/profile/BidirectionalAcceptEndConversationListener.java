/*
 * End-conversation callback for the bidirectional accept bar. It opens the END_CONVERSATION
 * confirm dialog for the current profile under the "BidirectionalAcceptPopup" source and hides the
 * enough card. Unlike the accept callback, it does not redraw the bars.
 */
package com.lorrafen.whispar.android.ui.profile;

import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;

final class BidirectionalAcceptEndConversationListener implements BidirectionalAcceptBar.EndConversationListener {
    private final ProfileActivity activity;

    @Override
    public final void onEndConversation() {
        activity.dialogManager.showConfirmDialog(activity.profile, "BidirectionalAcceptPopup",
                ProfileActionHandler.ConfirmType.END_CONVERSATION);
        activity.hideEnoughCard();
    }

    BidirectionalAcceptEndConversationListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
