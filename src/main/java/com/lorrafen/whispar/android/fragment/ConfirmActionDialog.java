/*
 * A confirmation dialog with Yes and No buttons whose message and profile key are passed as
 * fragment arguments. Yes opens the voicemail for that profile through a ProfileActionHandler tied
 * to the host activity. No has no listener, so it only closes the dialog.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

public final class ConfirmActionDialog extends BaseDialogFragment {

    /**
     * Chainable setter. The text is stored under "message" and read back in onCreateDialog.
     */
    public ConfirmActionDialog withMessage(String message) {
        return (ConfirmActionDialog) putArgument(
                "message",
                message);
    }

    /**
     * Stored under "profileKey" and read only when Yes is clicked.
     */
    public ConfirmActionDialog withProfileKey(String profileKey) {
        return (ConfirmActionDialog) putArgument(
                "profileKey",
                profileKey
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createBuilder().setMessage(getArguments().getString("message")).setNegativeButton(
                R.string.no, null).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The host activity must be a BaseActivity, or this cast throws
                // ClassCastException.
                new ProfileActionHandler(
                        (BaseActivity) ConfirmActionDialog.this.getActivity())
                        .showVoicemail(ConfirmActionDialog.this.getArguments().getString(
                                "profileKey"));
                dialog.dismiss();
            }
        }).create();

    }

}
