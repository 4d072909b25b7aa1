/*
 * Toolbar menu handler for SuggestedProfileActivity. It reports the profile, or asks for an
 * end-conversation confirmation tagged "Toolbar".
 */
package com.lorrafen.whispar.android.ui.profile;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;

final class SuggestedProfileMenuListener implements Toolbar.OnMenuItemClickListener {
    private final SuggestedProfileActivity activity;

    SuggestedProfileMenuListener(SuggestedProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Before a profile is set, every item is declined with false.
        if (activity.profile == null) {
            return false;
        }

        switch(menuItem.getItemId()) {
            case R.id.menu_toolbar_report_profile:
                activity.dialogManager.reportProfile(activity.profile);
                return true;

            case R.id.menu_toolbar_end_conv:
                activity.dialogManager.showConfirmDialog(activity.profile, "Toolbar", ProfileActionHandler.ConfirmType.END_CONVERSATION);
                return true;
        }

        // Ids other than these two still return true, so such clicks count as handled.
        return true;
    }
}
