/*
 * Dagger factory that creates a new ScreenSeenTracker on each get call, each with its own lazily
 * loaded copy of the counts from the same KeyValueStore.
 */
package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

public final class ScreenSeenTrackerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<KeyValueStore> storageProvider;

    @Override
    public final Object get() {
        return new ScreenSeenTracker(storageProvider.get());
    }

    /**
     * The null check runs only when assertions are enabled.
     */
    private ScreenSeenTrackerProvider(javax.inject.Provider<KeyValueStore> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static dagger.internal.Factory<ScreenSeenTracker> create(javax.inject.Provider<KeyValueStore> storageProvider) {
        return new ScreenSeenTrackerProvider(storageProvider);
    }
}
