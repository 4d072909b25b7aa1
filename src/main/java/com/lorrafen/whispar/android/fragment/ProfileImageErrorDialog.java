/*
 * Shows an error message with a button that opens the screen for fixing the problem: a new profile
 * image, an audio profile recording or profile editing. Callers chain setType and setMessage,
 * which store the values in the fragment's arguments. onCreateDialog reads them back when the
 * dialog is built, so both must be set before the dialog is shown.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.EditProfileActivity;
import com.lorrafen.whispar.android.activity.NewProfileImageActivity;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

public final class ProfileImageErrorDialog extends BaseDialogFragment {
	/**
	 * Stores the constant's name string. onCreateDialog turns it back with ErrorType.valueOf,
	 * which throws if the argument is missing or names no constant.
	 */
	public final ProfileImageErrorDialog setType(ErrorType type) {return (ProfileImageErrorDialog)this.putArgument("type", type.name());}
	public final ProfileImageErrorDialog setMessage(String message) {return (ProfileImageErrorDialog) putArgument("message", message);}

	public enum ErrorType {
		PROFILE_IMAGE,
		AUDIO_PROFILE,
		FIRST_NAME
	}

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final ErrorType errorType = ErrorType.valueOf(this.getArguments().getString("type"));
        return this.createBuilder()
                .setMessage(this.getArguments().getString("message"))
                .setPositiveButton(R.string.error_gallery_no_profile_image_upload, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Each type starts its activity with the host activity as context. Cancel is given
                // no listener, so it starts nothing.
                switch (errorType) {
                    case PROFILE_IMAGE:
                        ProfileImageErrorDialog.this.startActivity(new Intent(ProfileImageErrorDialog.this.getActivity(), NewProfileImageActivity.class));
                        break;
                    case AUDIO_PROFILE:
                        ProfileImageErrorDialog.this.startActivity(new Intent(ProfileImageErrorDialog.this.getActivity(), RecordAudioProfileActivity.class));
                        break;
                    case FIRST_NAME:
                        ProfileImageErrorDialog.this.startActivity(new Intent(ProfileImageErrorDialog.this.getActivity(), EditProfileActivity.class));
                        break;
                }
            }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    }
}
