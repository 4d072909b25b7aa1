/*
 * Wraps the unlock dialogs in a support DialogFragment. newInstance stores the asset type and name
 * as arguments. onCreateDialog builds an UnlockSoundDialog for SOUND and an UnlockStickerDialog
 * for any other value, and passes the same arguments bundle to either one.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lorrafen.whispar.android.service.whispar.AssetType;

public final class UnlockDialogFragment extends DialogFragment {
    public static UnlockDialogFragment newInstance(final AssetType assetType, final String assetName) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("assetType", assetType);
        bundle.putString("assetName", assetName);

        UnlockDialogFragment fragment = new UnlockDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Object assetType = getArguments().getSerializable("assetType");
        // A missing type reads as null and also falls through to the sticker dialog.
        if ( assetType == AssetType.SOUND ) {
            return new UnlockSoundDialog(getActivity(), getTheme(), getArguments());
        } else {
            return new UnlockStickerDialog(getActivity(), getTheme(), getArguments());
        }
    }
}
