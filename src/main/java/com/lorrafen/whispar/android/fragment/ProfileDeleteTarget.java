package com.lorrafen.whispar.android.fragment;

/**
 * Target fragment of ConfirmDeleteDialogFragment: told the profile key once the user confirmed.
 */
public interface ProfileDeleteTarget {
    void onDeleteConfirmed(String profileKey);
}
