/*
 * After a pull-to-refresh completes on the contact requests screen, schedules another load of the
 * requested contact list, reached through the fragment's whisparManager field.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.fragment.RefreshController;

final class ContactRequestsRefreshListener implements RefreshController.RefreshCallback {
	private final ContactRequestsFragment fragment;
	
	ContactRequestsRefreshListener(ContactRequestsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onComplete() {
        fragment.whisparManager.requestedContactList.scheduleLoad();
    }
}
