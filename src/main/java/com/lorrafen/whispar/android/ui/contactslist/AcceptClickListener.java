/*
 * Click handler that schedules a load of the adapter's contact list. Only when that list is in
 * WHISPAR_CONTACT_LIST_ACCEPTED mode does it also ask the manager's requested contact list to load
 * if needed.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.service.whispar.ContactListMode;

final class AcceptClickListener implements android.view.View.OnClickListener {

    /**
     * The adapter whose contactList and whisparManager fields are read anew on each click.
     */
    private final ContactListAdapter holder;

    private AcceptClickListener(final ContactListAdapter holder) {
        this.holder = holder;
    }

    @Override public final void onClick(final android.view.View v) {
        holder.contactList.scheduleLoad();
        if (holder.contactList.mode == ContactListMode.WHISPAR_CONTACT_LIST_ACCEPTED) {
            holder.whisparManager.requestedContactList.loadIfNeeded();
        }
    }

    public static android.view.View.OnClickListener create(final ContactListAdapter holder) {
        return new AcceptClickListener(holder);
    }
}
