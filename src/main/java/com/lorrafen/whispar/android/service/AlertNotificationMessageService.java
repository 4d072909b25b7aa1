/*
 * Keeps a queue of alert notifications in memory, loaded lazily from the key-value store under
 * "notificationQueue" and written back after changes. Callers read and edit the queue through
 * getNotificationQueue, and removing an entry by key saves it at once. A login alert is stored
 * separately under its own key. The cache field must be set before the first queue read or any
 * save, since these calls use it.
 */
package com.lorrafen.whispar.android.service;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.push.alert.AlertDto;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

import java.util.Iterator;
import java.util.LinkedList;

public final class AlertNotificationMessageService {
    private AlertNotificationQueue notificationQueue;

    public Predicate listener;

    public KeyValueStore cache;

    /**
     * Loads at most once per service; later calls return the same list, so edits made through it
     * reach the store only when saveNotificationQueue runs.
     */
    public final AlertNotificationQueue getNotificationQueue() {
        if (this.notificationQueue == null) {
            this.notificationQueue = this.cache.get("notificationQueue", AlertNotificationQueue.class);
            if (this.notificationQueue == null) {
                this.notificationQueue = new AlertNotificationQueue();
            }
        }

        return this.notificationQueue;
    }

    public final void saveNotificationQueue() {
        this.cache.putObject("notificationQueue", this.getNotificationQueue());
    }

    /**
     * Removes only the first alert whose key equals the given one and then saves; with no match
     * nothing is saved. A null key throws NullPointerException on the first alert.
     */
    public final void removeNotification(String key) {
        for (Iterator<AlertDto> i = getNotificationQueue().iterator(); i.hasNext(); ) {
            AlertDto alertNotification = i.next();
            if (key.equals(alertNotification.getKey())) {
                i.remove();
                this.saveNotificationQueue();
                break;
            }
        }
    }

    public final void storeLoginNotification(AlertDto loginAlert) {
        this.cache.putObject("loginNotification", loginAlert);
    }

    public interface Predicate {
        boolean matches();
    }

    @Keep
    public static class AlertNotificationQueue extends LinkedList<AlertDto> {
        private AlertNotificationQueue() {
        }
    }
}
