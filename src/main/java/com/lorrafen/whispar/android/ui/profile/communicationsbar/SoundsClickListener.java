/*
 * Click listener that passes every click to bar.openTab(Tab.SOUNDS) and ignores which view was
 * clicked.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

final class SoundsClickListener implements View.OnClickListener {
    private final CommunicationsBar bar;

    @Override
    public void onClick(View v) {
        bar.openTab(Tab.SOUNDS);
    }

    private SoundsClickListener(CommunicationsBar bar) {
        this.bar = bar;
    }

    /**
     * This factory is the only way to build one, since the constructor is private, and each call
     * returns a new listener.
     */
    public static View.OnClickListener create(CommunicationsBar bar) {
        return new SoundsClickListener(bar);
    }
}
