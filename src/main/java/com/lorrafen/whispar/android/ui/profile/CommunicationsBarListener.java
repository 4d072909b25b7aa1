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
        if (tab == Tab.SOUNDS || tab == Tab.STICKERS) {
            // Only a visible outer unlock tooltip is hidden and counted as seen. When it is hidden,
            // no hint is recorded.
            boolean isCommunicationLocked = activity.binding.outerUnlockTooltip.getVisibility() == View.VISIBLE;

            if (isCommunicationLocked) {
                activity.binding.outerUnlockTooltip.hide();
                // The hint is marked seen only after hiding, and only when it was visible.
                activity.hintStore.markSeen("communicationBarUnlockingOuter");
            }
        }
    }
}
