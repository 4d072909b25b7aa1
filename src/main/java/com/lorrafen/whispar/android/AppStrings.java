package com.lorrafen.whispar.android;

/**
 * Its only constant is null, so any reader must handle null.
 */
public final class AppStrings {

    //~ Static fields/initializers ...................................................................................................................

    public static final String placeholder = null;

}
