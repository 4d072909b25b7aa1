/*
 * Listener for the close button of UnlockStickerDialog. It only dismisses the dialog and leaves
 * the sticker locked.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.view.View;

final class UnlockStickerCancelClickListener implements View.OnClickListener {
    private final UnlockStickerDialog dialog;

    public static View.OnClickListener create(final UnlockStickerDialog dialog) {
        return new UnlockStickerCancelClickListener(dialog);
    }

    private UnlockStickerCancelClickListener(final UnlockStickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
