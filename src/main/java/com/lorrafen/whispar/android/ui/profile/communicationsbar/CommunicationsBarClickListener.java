/*
 * Click listener for the call bar's call button that passes every click to
 * bar.logCommunicationsBar.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

final class CommunicationsBarClickListener implements View.OnClickListener {
    private final CallStatusBar bar;

    private CommunicationsBarClickListener(CallStatusBar bar) {
        this.bar = bar;
    }

    public static View.OnClickListener create(CallStatusBar bar) {
        return new CommunicationsBarClickListener(bar);
    }

    @Override
    public void onClick(View v) {
        // In CallStatusBar this starts the call through fragment.startCall with the bound profile.
        bar.logCommunicationsBar();
    }
}
