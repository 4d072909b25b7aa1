/*
 * Builds a delete confirmation dialog with a message, a confirm button and a cancel button.
 * configure stores the target and the texts, and onCreateDialog reads them back to build the
 * dialog.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

/**
 * Shows a confirm delete dialog
 */
public final class ConfirmDeleteDialogFragment extends BaseDialogFragment {

	/**
	 * Call this before the dialog is shown. The three argument keys must match the ones read in
	 * onCreateDialog and by ConfirmDeleteClickListener, which reads profileKey.
	 */
	public ConfirmDeleteDialogFragment configure(ProfileDeleteTarget target, String profileId, String message, String okButton) {
		// The target is cast to Fragment, so the ProfileDeleteTarget passed in must also be a
		// Fragment.
		setTargetFragment((Fragment) target, 0);
		putArgument("message", message);
		putArgument("okButtonMessage", okButton);
		putArgument("profileKey", profileId);
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		return createBuilder()
				.setMessage(arguments.getString("message"))
				.setPositiveButton(arguments.getString("okButtonMessage"), ConfirmDeleteClickListener.create(this, arguments))
				.setNegativeButton(getString(android.R.string.cancel), null)
				.create();

	}
}
