/*
 * Listener for the close button of UnlockSoundDialog. Dismissing goes through the dialog's
 * overridden dismiss, which stops the sound preview before closing.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.view.View;

final class UnlockSoundCancelClickListener implements View.OnClickListener {
    private final UnlockSoundDialog dialog;

    public static View.OnClickListener create(final UnlockSoundDialog dialog) {
        return new UnlockSoundCancelClickListener(dialog);
    }

    private UnlockSoundCancelClickListener(final UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
