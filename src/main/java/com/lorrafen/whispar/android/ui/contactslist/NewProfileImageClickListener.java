/*
 * Opens the activity for choosing a new profile image from the contacts fragment; the review
 * banner attaches it when the first missing profile field is the profile image.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.NewProfileImageActivity;

final class NewProfileImageClickListener implements View.OnClickListener {
	private final WhisparContactsFragment fragment;
	
	private NewProfileImageClickListener(WhisparContactsFragment whisparContactsFragment) {
		this.fragment = whisparContactsFragment;
	}
	
	public static View.OnClickListener create(WhisparContactsFragment whisparContactsFragment) {
		return new NewProfileImageClickListener(whisparContactsFragment);
	}

	@Override
	public final void onClick(View v){
		WhisparContactsFragment whisparContactsFragment = this.fragment;
		// A new Intent is built on every click from the fragment's current activity, so each click
		// starts the activity again.
		whisparContactsFragment.startActivity(new Intent(whisparContactsFragment.getActivity(), NewProfileImageActivity.class));
	}
}
