/*
 * Click handler for a whispar row's status indicator, which shows the loading or retry state of a
 * pending entry. A click builds a ConnectedRunnable from the row's NetworkMonitor and hands it to
 * MessageUtils.execute.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.View;

import com.lorrafen.whispar.android.service.network.ConnectedRunnable;
import com.lorrafen.whispar.android.util.MessageUtils;

final class ProfileClickListener implements View.OnClickListener {
	private final WhisparViewHolder holder;

	@Override
	public final void onClick(View v) {
		MessageUtils.execute(ConnectedRunnable.create(holder.busService));
	}

	private ProfileClickListener(WhisparViewHolder holder) {
		this.holder = holder;
	}

	public static View.OnClickListener create(WhisparViewHolder holder) {
		return new ProfileClickListener(holder);
	}

}
