/*
 * Per-item click listener that holds one sticker and passes it to StickersAdapter.onStickerClicked
 * when its view is tapped; create is the only way to build one.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

final class StickerClickListener implements View.OnClickListener {

    private final StickersAdapter tab;
    private final StickerDto sticker;

    private StickerClickListener(StickersAdapter tab, StickerDto sticker) {
        this.tab = tab;
        this.sticker = sticker;
    }

    public static View.OnClickListener create(StickersAdapter tab, StickerDto sticker) {
        return new StickerClickListener(tab, sticker);
    }

    @Override
    public final void onClick(View v) {
        tab.onStickerClicked(sticker);
    }
}
