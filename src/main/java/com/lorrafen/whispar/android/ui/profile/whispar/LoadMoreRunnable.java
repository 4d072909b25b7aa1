/*
 * Wraps a WhisparPagedList so that a request for the next page can be posted as a Runnable and run
 * later, instead of inside the caller.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import com.lorrafen.whispar.android.service.whispar.WhisparPagedList;

final class LoadMoreRunnable implements Runnable {
	private final WhisparPagedList manager;

	private LoadMoreRunnable(WhisparPagedList manager) {
		this.manager = manager;
	}

	public static Runnable create(WhisparPagedList manager) {
		return new LoadMoreRunnable(manager);
	}

	@Override
	public final void run() {
		manager.scheduleLoad();
	}
}
