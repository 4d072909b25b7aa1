package com.lorrafen.whispar.android.ui.profile;

import android.view.View;

import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.Tab;

/**
 * Acts only on the SOUNDS and STICKERS tabs. Every other tab is ignored.
 */
final class CommunicationsBarListener implements CommunicationsBar.OnOpenTabListener {
    private final ProfileActivity activity;

    CommunicationsBarListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpenTab(Tab tab) {
        ProfileActivity activity = this.activity;
        if (tab == Tab.SOUNDS || tab == Tab.STICKERS) {
            // A visible communications bar is treated as the locked state. When it is hidden,
            // nothing is reloaded and no hint is recorded.
            boolean isCommunicationLocked = activity.binding.communicationsBar.getVisibility() == View.VISIBLE;

            if (isCommunicationLocked) {
                activity.binding.communicationsBar.reload();
                // The hint is marked shown only after reload, and only in the locked case.
                activity.hintStore.markShown("communicationBarUnlockingOuter");
            }
        }
    }
}
