package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.View;

/**
 * Retry button in the loading footer. It schedules another load on the adapter's loader.
 */
final class RetryClickListener implements View.OnClickListener {
	private final WhisparsAdapter adapter;

	@Override
	public final void onClick(View v) {
		adapter.loader.scheduleLoad();
	}

	private RetryClickListener(WhisparsAdapter adapter) {
		this.adapter = adapter;
	}

	public static View.OnClickListener create(WhisparsAdapter adapter) {
		return new RetryClickListener(adapter);
	}

}
