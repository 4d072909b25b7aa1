package com.lorrafen.whispar.android.events;

/**
 * Bus event: the number of contacts changed; WhisparManager posts it after recounting.
 */
public final class ContactCountChangedEvent {
    /** Contacts (accepted and requested) with unread whispars. */
    public final int count;

    public ContactCountChangedEvent(int count) {
        this.count = count;
    }
}
