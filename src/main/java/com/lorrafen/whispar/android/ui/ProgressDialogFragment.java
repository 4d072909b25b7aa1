/*
 * A non-cancelable progress dialog with an optional text line. show registers it under the tag
 * "progressDialogFragment", the same tag DismissRunnable looks up, and dismissDelayed posts that
 * lookup to the main thread to close it.
 */
package com.lorrafen.whispar.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgressDialogFragment extends BaseDialogFragment {


	static final Logger logger = LoggerFactory.getLogger(ProgressDialogFragment.class);

	public ProgressDialogFragment() {
		super();
		logger.trace("Creating ProgressDialogFragment");
	}

	public static ProgressDialogFragment show(FragmentActivity fm, String messageId) {
		Bundle args = new Bundle();
		// Kept in the fragment arguments so onCreateDialog can read it again when the fragment is
		// recreated.
		args.putString("messageId", messageId);
		ProgressDialogFragment dialog = new ProgressDialogFragment();
		dialog.setArguments(args);
		dialog.showWithTag(fm, "progressDialogFragment");
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Back presses and outside taps cannot close it; it goes away only through dismiss, for
		// example from dismissDelayed.
		setCancelable(false);

		View view = getActivity().getLayoutInflater().inflate(R.layout.progress_dialog, null);

		TextView textView = (TextView) view.findViewById(R.id.progress_dialog_text_view);
		String messageId = getArguments().getString("messageId");

		if (messageId != null) {
			textView.setText(messageId);
		} else {
			// With no message, the text view is hidden and only the progress layout shows.
			textView.setVisibility(View.GONE);
		}

		AlertDialog.Builder builder = createBuilder();
		builder.setView(view);
		return builder.create();

	}

	/**
	 * One handler bound to the main looper, shared by every dismissDelayed call.
	 */
	private final static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void dismissDelayed(FragmentActivity fragmentManager) {
		// A zero delay still defers the dismissal to a later pass of the main loop, after messages
		// already queued, and lets callers on any thread use it.
		mainHandler.postDelayed(DismissRunnable.create(fragmentManager), 0);
	}
}
