/*
 * Handles a click on the profile header row of the whispar list. If the adapter's container
 * reports communications as open, the click submits a voicemail; otherwise it opens the gallery
 * for the adapter's profile.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	private final WhisparsAdapter adapter;

	@Override
	public final void onClick(View view) {
		if (adapter.listener.isCommunicationsOpen())
			adapter.listener.submitVoicemail();

		else
			adapter.fragment.showGallery(adapter.profile);
	}

	private ActionClickListener(WhisparsAdapter adapter) {
		this.adapter = adapter;
	}

	public static View.OnClickListener create(WhisparsAdapter adapter) {
		return new ActionClickListener(adapter);
	}
}
