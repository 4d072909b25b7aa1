/*
 * Listener for the unlock button of UnlockStickerDialog. It calls unlock, which tracks the event,
 * unlocks the sticker, plays the unlock sound and closes the dialog.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.view.View;

final class UnlockStickerConfirmClickListener implements View.OnClickListener {
    private final UnlockStickerDialog dialog;

    private UnlockStickerConfirmClickListener(final UnlockStickerDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final UnlockStickerDialog dialog) {
        return new UnlockStickerConfirmClickListener(dialog);
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.unlock();
    }
}
