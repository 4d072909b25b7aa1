package com.lorrafen.whispar.android;

/**
 * App-wide string constants; placeholder is null, so any reader must handle null.
 */
public final class AppStrings {

    //~ Static fields/initializers ...................................................................................................................

    public static final String placeholder = null;

    /** DEV-AUTH cookie value sent to a mock server; empty means none. */
    public static final String MOCK_SERVER_URI = "";

}
