/*
 * Listener on the sound circle that replays the dialog's preview source through the injected
 * player. It is attached only when the sound was found, so previewListener is set whenever it
 * runs.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.view.View;

final class UnlockSoundPreviewClickListener implements View.OnClickListener {
    private final UnlockSoundDialog dialog;

    public static View.OnClickListener create(final UnlockSoundDialog dialog) {
        return new UnlockSoundPreviewClickListener(dialog);
    }

    private UnlockSoundPreviewClickListener(final UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.previewPlayer.play(dialog.previewListener);
    }
}
