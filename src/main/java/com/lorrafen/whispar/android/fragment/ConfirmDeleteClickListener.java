/*
 * Handles the confirm button of the delete dialog: it reads the profile key from the dialog's
 * arguments and passes it to onDeleteConfirmed on the dialog's target fragment.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {

	private final ConfirmDeleteDialogFragment dialogFragment;
	private final Bundle arguments;

	private ConfirmDeleteClickListener(ConfirmDeleteDialogFragment dialogFragment, Bundle arguments) {
		this.dialogFragment = dialogFragment;
		this.arguments = arguments;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((ProfileDeleteTarget) this.dialogFragment.getTargetFragment()).onDeleteConfirmed(this.arguments.getString("profileKey"));
	}

	/**
	 * Instances are created only through this factory, because the constructor is private.
	 */
	public static DialogInterface.OnClickListener create(ConfirmDeleteDialogFragment dialogFragment, Bundle arguments) {
		return new ConfirmDeleteClickListener(dialogFragment, arguments);
	}
}
