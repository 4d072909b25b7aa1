/*
 * A logout confirmation dialog. Yes forwards to the host activity through LogoutClickListener. No
 * has no listener and only closes the dialog.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

public final class LogoutDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener gets this fragment, so it can reach the host activity when the button is
        // clicked.
        return createBuilder().setTitle(R.string.title_logout).setMessage(R.string.confirm_logout).setPositiveButton(R.string.yes, LogoutClickListener.create(this)).setNegativeButton(R.string.no, null).create();

    }

    /**
     * Implemented by the activity that shows this dialog.
     */
    public interface LogoutCallback {
        void onLogoutConfirmed();
    }
}
