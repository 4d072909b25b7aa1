package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.fragment.RefreshController;

final class ContactsRefreshListener implements RefreshController.RefreshCallback {
	private final WhisparContactsFragment fragment;
	
	ContactsRefreshListener(WhisparContactsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onComplete() {
        // Runs after the pull has reset the contacts shown; the banner's requests are reset before they load again.
        fragment.whisparManager.requestedContactList.reset();
        fragment.whisparManager.requestedContactList.loadIfNeeded();
    }
}
