package com.lorrafen.whispar.android.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Dismisses the progress dialog fragment if it is currently shown.
 */
final class DismissRunnable implements Runnable {
	private final FragmentActivity fragmentManager;

	private DismissRunnable(FragmentActivity fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public static Runnable create(FragmentActivity fragmentManager) {
		return new DismissRunnable(fragmentManager);
	}

	@Override
	public final void run() {
		// Uses the same tag as ProgressDialogFragment.show. A missing dialog is only logged, so
		// repeated dismissals are harmless.
		ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.getSupportFragmentManager().findFragmentByTag("progressDialogFragment");


		if (fragment != null) {
			ProgressDialogFragment.logger.debug("progress fragment found");
			fragment.dismiss();
		} else {
			ProgressDialogFragment.logger.debug("progress dialog not found");
		}
	}
}
