package com.google.android.gms.maps;

/**
 * Stand-in for Google Play Services' GoogleMap (not served by any registry here), with only the
 * member the app calls: moveCamera keeps the last camera update; nothing draws a map.
 */
public final class GoogleMap {

    private CameraUpdate camera;

    public final void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
