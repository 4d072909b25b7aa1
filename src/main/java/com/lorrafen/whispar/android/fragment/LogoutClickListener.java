/*
 * Handles the positive button of the logout dialog by telling the host activity that logout was
 * confirmed.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {

    private final LogoutDialogFragment fragment;

    private LogoutClickListener(LogoutDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ((LogoutDialogFragment.LogoutCallback) fragment.getActivity()).onLogoutConfirmed();
    }

    public static DialogInterface.OnClickListener create(LogoutDialogFragment fragment) {
        return new LogoutClickListener(fragment);
    }
}
