package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.fragment.RefreshController;

final class ContactsRefreshListener implements RefreshController.RefreshCallback {
	private final WhisparContactsFragment fragment;
	
	ContactsRefreshListener(WhisparContactsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onComplete() {
        WhisparContactsFragment fragment = this.fragment;
        // Reset runs before the load, so loadContactRequests always starts from the reset state.
        fragment.whisparManager.requestedContactList.reset();
        fragment.whisparManager.requestedContactList.loadIfNeeded();
    }
}
