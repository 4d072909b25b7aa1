/*
 * Listener for the unlock button of UnlockSoundDialog. It calls unlock, which tracks the event,
 * unlocks the asset, plays the unlock sound and closes the dialog.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.view.View;

final class UnlockSoundConfirmClickListener implements View.OnClickListener {
    private final UnlockSoundDialog dialog;

    private UnlockSoundConfirmClickListener(final UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final UnlockSoundDialog dialog) {
        return new UnlockSoundConfirmClickListener(dialog);
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.unlock();
    }
}
