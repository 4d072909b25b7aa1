package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics crash reporting kit, which no registry serves: it reports nothing
 * anywhere.
 */
public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
    }
}
