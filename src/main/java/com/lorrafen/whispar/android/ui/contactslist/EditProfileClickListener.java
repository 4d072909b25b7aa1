/*
 * Opens the profile editing activity from the contacts fragment; the review banner attaches it
 * when the first missing profile field is the first name.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.EditProfileActivity;

final class EditProfileClickListener implements View.OnClickListener {
	private final WhisparContactsFragment fragment;
	
	private EditProfileClickListener(WhisparContactsFragment whisparContactsFragment) {
		this.fragment = whisparContactsFragment;
	}
	
	public static View.OnClickListener create(WhisparContactsFragment whisparContactsFragment) {
		return new EditProfileClickListener(whisparContactsFragment);
	}

	@Override
	public final void onClick(View v){
		WhisparContactsFragment whisparContactsFragment = this.fragment;
		// A new Intent is built on every click from the fragment's current activity, so each click
		// starts the activity again.
		whisparContactsFragment.startActivity(new Intent(whisparContactsFragment.getActivity(), EditProfileActivity.class));
	}
}
