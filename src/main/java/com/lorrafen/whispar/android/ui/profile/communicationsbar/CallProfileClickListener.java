/*
 * Click listener that opens the call tab of one profile's whispar screen through the bar's
 * navigator.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.service.WhisparUris;

final class CallProfileClickListener implements View.OnClickListener {
    private final CallStatusBar bar;
    private final ProfileResponseDto profile;

    @Override
    public void onClick(View v) {
        // Uses the key of the profile captured at creation. CallStatusBar passes the profile of
        // the call in progress, not the profile the bar is showing.
        bar.navigator.openUri(WhisparUris.profileWhisparsUriForTab(profile.getKey(), Tab.CALL));
    }

    private CallProfileClickListener(CallStatusBar bar, ProfileResponseDto profile) {
        this.bar = bar;
        this.profile = profile;
    }

    public static View.OnClickListener create(CallStatusBar bar, ProfileResponseDto profile) {
        return new CallProfileClickListener(bar, profile);
    }
}
