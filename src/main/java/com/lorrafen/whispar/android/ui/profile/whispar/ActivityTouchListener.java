/*
 * Touch listener set on the whole whispar list. On every touch event it casts the hosting activity
 * to ProfileContainer and asks it to submit a voicemail.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.MotionEvent;
import android.view.View;

import com.lorrafen.whispar.android.ui.profile.ProfileContainer;

final class ActivityTouchListener implements View.OnTouchListener {
	private final ProfileWhisparsFragment fragment;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		((ProfileContainer) fragment.getActivity()).submitVoicemail();
		// Returning false leaves the event unconsumed, so the list still handles its own scrolling
		// and row clicks.
		return false;
	}

	private ActivityTouchListener(ProfileWhisparsFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnTouchListener create(ProfileWhisparsFragment fragment) {
		return new ActivityTouchListener(fragment);
	}
}
