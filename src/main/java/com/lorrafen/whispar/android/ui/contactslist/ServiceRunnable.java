/*
 * Runnable that calls scheduleLoad on the given WhisparThreadList each time it runs. This lets the
 * load be handed to anything that accepts a Runnable.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;

final class ServiceRunnable implements Runnable {

    private final WhisparThreadList service;

    private ServiceRunnable(WhisparThreadList service) {
        this.service = service;
    }

    @Override public final void run() {
        service.scheduleLoad();
    }

    public static Runnable create(WhisparThreadList service) {
        return new ServiceRunnable(service);
    }
}
