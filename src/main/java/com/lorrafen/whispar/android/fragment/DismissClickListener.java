/*
 * Handles the dialog's cancel button by calling ProfileActionDialog.dismissAction, so pressing
 * cancel has the same effect as a back press or outside touch.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.DialogInterface;

final class DismissClickListener
    implements DialogInterface.OnClickListener {
    private final ProfileActionDialog fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Which button was pressed is ignored.
        this.fragment.dismissAction();
    }

    private DismissClickListener(
        final ProfileActionDialog fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(
        final ProfileActionDialog fragment) {
        return new DismissClickListener(fragment);
    }
}
