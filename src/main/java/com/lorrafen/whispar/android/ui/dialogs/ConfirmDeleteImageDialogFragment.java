/*
 * Shows a yes/no confirmation before deleting one profile image. The image key is stored in the
 * fragment arguments by forImage, which must be called before the fragment is shown. onCreate
 * reads the key back into imageKey, and the yes-button listener built in onCreateDialog picks it
 * up from there to send the delete request.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import at.lorrafen.t4d.shared.user.dto.profile.gallery.ImageDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;

/**
 * Dialog showing a confirmation for deleting a profile image.
 */
public final class ConfirmDeleteImageDialogFragment extends BaseDialogFragment {

    /**
     * Package-private so ConfirmDeleteClickListener can read it. It is set only in onCreate, from
     * the "imageKey" argument.
     */
    String imageKey;

    /**
     * Prepares the dialog for the given image.
     *
     * @param dto
     *            the image
     * @return the confirm delete image dialog fragment
     */
    public final ConfirmDeleteImageDialogFragment forImage(final ImageDto dto) {
        return putArgument("imageKey", dto.getKey());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationComponentHolder.component.inject(this);

        // The key is read from the arguments rather than kept from forImage, so it is still
        // present when the framework recreates the fragment from its saved arguments.
        imageKey = getArguments().getString("imageKey");

        // A missing key fails here, when the fragment is created, instead of later when the user
        // presses yes.
        if ( imageKey == null ) {
            throw new NullPointerException(
                    "Confirm delete dialog created without an image key. Forgot to call forImage(ImageDto dto)?");
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Yes starts the deletion through ConfirmDeleteClickListener. No passes a null listener,
        // so that button only closes the dialog.
        return createBuilder()
                .setMessage(R.string.confirm_delete_image_message)
                .setPositiveButton(R.string.yes, ConfirmDeleteClickListener.create(this))
                .setNegativeButton(R.string.no, null)
                .create();
    }

}
