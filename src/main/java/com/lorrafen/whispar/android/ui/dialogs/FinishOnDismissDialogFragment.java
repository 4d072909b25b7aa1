package com.lorrafen.whispar.android.ui.dialogs;

import android.content.DialogInterface;

/**
 * A dialog fragment which terminates the activity on dismiss.
 */
public final class FinishOnDismissDialogFragment extends MessageDialogFragment {

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() is null once detached, so finish only while still added.
        if ( this.isAdded() ) {
            this.getActivity().finish();
        }
    }
}
