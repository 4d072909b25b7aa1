package com.lorrafen.whispar.android.service;

import com.lorrafen.whispar.android.service.preferences.KeyValueStore;

public final class ScreenSeenTrackerProvider implements b.a.c_2 {
    private final javax.a.a_2<KeyValueStore> storageProvider;

    @Override
    public final Object a() {
        // Each call creates a new tracker, whose counts are read from the store lazily on first
        // use.
        return new ScreenSeenTracker(storageProvider.a());
    }

    private ScreenSeenTrackerProvider(javax.a.a_2<KeyValueStore> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static b.a.c_2<ScreenSeenTracker> create(javax.a.a_2<KeyValueStore> storageProvider) {
        return new ScreenSeenTrackerProvider(storageProvider);
    }
}
