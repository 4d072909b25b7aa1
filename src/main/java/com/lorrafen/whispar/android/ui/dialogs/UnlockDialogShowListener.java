/*
 * Forwards the dialog's show event to UnlockDialog.onShown, so each subclass can record its own
 * analytics event when it appears.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.content.DialogInterface;

final class UnlockDialogShowListener implements DialogInterface.OnShowListener {

    public static DialogInterface.OnShowListener create(final UnlockDialog dialog) {
        return new UnlockDialogShowListener(dialog);
    }

    private UnlockDialogShowListener(final UnlockDialog dialog) {
        this.dialog = dialog;
    }

    private final UnlockDialog dialog;

    @Override
    public final void onShow(final DialogInterface dialog) {
        // The stored reference is the same dialog that fired the event, because UnlockDialog
        // registers this listener on itself.
        this.dialog.onShown();
    }

}
