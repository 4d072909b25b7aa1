package com.lorrafen.whispar.android.service;

import android.content.Context;

public final class AnalyticsTrackerProvider implements b.a.c_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<com.f.a.b_2> busProvider;
    private final javax.a.a_2<AppContextManager> contextManagerProvider;

    @Override
    public final Object a() {
        // Every call builds a new tracker, and each one calls bus.a on itself, so repeated calls
        // register several trackers.
        return new AnalyticsTracker(contextProvider.a(), busProvider.a(), contextManagerProvider.a());
    }

    private AnalyticsTrackerProvider(javax.a.a_2<Context> contextProvider, javax.a.a_2<com.f.a.b_2> busProvider, javax.a.a_2<AppContextManager> contextManagerProvider) {
        // These null checks run only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert contextManagerProvider != null;
        this.contextManagerProvider = contextManagerProvider;
    }

    public static b.a.c_2<AnalyticsTracker> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<com.f.a.b_2> busProvider, javax.a.a_2<AppContextManager> contextManagerProvider) {
        return new AnalyticsTrackerProvider(contextProvider, busProvider, contextManagerProvider);
    }
}
