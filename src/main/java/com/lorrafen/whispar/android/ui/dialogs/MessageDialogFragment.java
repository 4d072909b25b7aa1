package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the "message" argument with a single OK button.
 */
public class MessageDialogFragment extends BaseDialogFragment {

    /**
     * Sets the message.
     *
     * @param message
     *            the message
     * @return the base dialog fragment
     */
    public final <T extends MessageDialogFragment> T setMessage(final String message) {
        // Kept in the arguments so the message survives recreation; a null message throws
        // IllegalArgumentException.
        return this.putArgument("message", message);
    }

    /**
     * Uses a fluent syntax equivalent to setMessage.
     *
     * @param message the message
     * @return the base dialog fragment
     */
    public final <T extends MessageDialogFragment> T withMessage(final String message) {
        // Same as setMessage, for fluent chaining.
        return this.setMessage(message);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return createBuilder()
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                    final int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
    }
}
