package com.lorrafen.whispar.android;

/**
 * The app as the tests run it (robolectric.properties): the stub server of AppTestSupport runs before
 * WhisparApplication builds its graph, so the app talks to it, and the device has Google Play's
 * billing service (the stand-in, unpaid).
 */
public class TestWhisparApplication extends WhisparApplication {

    @Override
    public void onCreate() {
        AppTestSupport.server.port();
        AppTestSupport.server.pushListener = null; // no push of an earlier test reaches this app
        AppTestSupport.installStore(this);
        super.onCreate();
    }
}
