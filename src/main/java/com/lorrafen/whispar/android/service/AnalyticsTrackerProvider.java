/*
 * Dagger factory that builds an AnalyticsTracker from three providers, fetching the context, bus
 * and AppContextManager again on each get call.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

public final class AnalyticsTrackerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
    private final javax.inject.Provider<AppContextManager> contextManagerProvider;

    @Override
    public final Object get() {
        // Every call builds a new tracker, and each one calls bus.register on itself, so repeated calls
        // register several trackers.
        return new AnalyticsTracker(contextProvider.get(), busProvider.get(), contextManagerProvider.get());
    }

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null
     * provider fails later inside get.
     */
    private AnalyticsTrackerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<AppContextManager> contextManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert contextManagerProvider != null;
        this.contextManagerProvider = contextManagerProvider;
    }

    /**
     * Static entry point for wiring; the constructor is private, so instances are made only here.
     */
    public static dagger.internal.Factory<AnalyticsTracker> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.squareup.otto.Bus> busProvider, javax.inject.Provider<AppContextManager> contextManagerProvider) {
        return new AnalyticsTrackerProvider(contextProvider, busProvider, contextManagerProvider);
    }
}
