package com.lorrafen.whispar.android;

/**
 * The app as the tests run it (robolectric.properties): the stub server of AppTestSupport runs before
 * WhisparApplication builds its graph, so the app talks to it.
 */
public class TestWhisparApplication extends WhisparApplication {

    @Override
    public void onCreate() {
        AppTestSupport.server.port();
        super.onCreate();
    }
}
