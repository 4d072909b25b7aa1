/*
 * Opens the audio profile recording activity from the contacts fragment; the review banner
 * attaches it when the first missing profile field is the audio profile.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;

final class RecordAudioProfileClickListener implements View.OnClickListener {
	private final WhisparContactsFragment fragment;
	
	private RecordAudioProfileClickListener(WhisparContactsFragment whisparContactsFragment) {
		this.fragment = whisparContactsFragment;
	}
	
	public static View.OnClickListener create(WhisparContactsFragment whisparContactsFragment) {
		return new RecordAudioProfileClickListener(whisparContactsFragment);
	}

	@Override
	public final void onClick(View v){
		WhisparContactsFragment whisparContactsFragment = this.fragment;
		// A new Intent is built on every click from the fragment's current activity, so each click
		// starts the activity again.
		whisparContactsFragment.startActivity(new Intent(whisparContactsFragment.getActivity(), RecordAudioProfileActivity.class));
	}
}
