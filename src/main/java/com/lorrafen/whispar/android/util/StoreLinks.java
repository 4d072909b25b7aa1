package com.lorrafen.whispar.android.util;

import android.net.Uri;

/**
 * Links to the app's page in the Play Store.
 */
public final class StoreLinks {

    public static final Uri playStoreUri = Uri.parse("market://details?id=com.lorrafen.whispar.android");

    private StoreLinks() {
    }
}
