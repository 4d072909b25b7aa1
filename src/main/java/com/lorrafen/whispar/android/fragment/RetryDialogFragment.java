/*
 * Shows a message with Retry and Cancel buttons. The callback is stored as the target fragment
 * rather than in a field, so it has to be a support Fragment; the fragment manager keeps that
 * target reference when the dialog is recreated. Cancel has no listener and only closes the
 * dialog.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

public final class RetryDialogFragment extends BaseDialogFragment {

	public static RetryDialogFragment newInstance(String message, RetryCallback callback) {
		// A null callback also fails the instanceof test and throws here.
		if (!(callback instanceof Fragment)) {
			throw new AppRuntimeException("callbacks must be a android.support.v4.app.Fragment instance");
		}
		Bundle arguments = new Bundle();
		arguments.putString("arg_message", message);
		RetryDialogFragment fragment = new RetryDialogFragment();
		// Retry later casts getTargetFragment back to RetryCallback, which is valid only because
		// of the check above.
		fragment.setTargetFragment((Fragment) callback, 0);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// The message is read from the arguments, not from a field, so it is still available after
		// the dialog is recreated.
		Dialog alertDialog = createBuilder()
										.setMessage(getArguments().getString("arg_message"))
										.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
											@Override
											public final void onClick(DialogInterface dialog, int which) {
												((RetryCallback) getTargetFragment()).onRetry();
											};
										})
										.setNegativeButton(R.string.cancel, null)
										.create();
		return alertDialog;
	}

	public interface RetryCallback {
		void onRetry();
	}

}
