package com.lorrafen.whispar.android.events;

/**
 * Bus event: the number of contacts changed; WhisparManager posts it after recounting.
 */
public final class ContactCountChangedEvent {
}
