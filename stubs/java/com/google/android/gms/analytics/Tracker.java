package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker (see GoogleAnalytics): it keeps and sends nothing.
 */
public class Tracker {

    public void set(String key, String value) {
    }

    public void send(Map<String, String> params) {
    }
}
