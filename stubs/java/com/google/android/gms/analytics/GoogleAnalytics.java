package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics of Google Play services, which no registry serves. It sends nothing
 * anywhere: its trackers drop every hit.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    /** There are no stored hits to send. */
    public void dispatchLocalHits() {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
