package com.lorrafen.whispar.android;

/**
 * Ids of the data binding variables, as the data binding compiler assigns them: _all is 0, the
 * others follow in alphabetical order.
 */
public class BR {
    public static final int _all = 0;
    public static final int alternateText = 1;
    public static final int categoryName = 2;
    public static final int data = 3;
    public static final int expanded = 4;
    public static final int incoming = 5;
    public static final int item = 6;
    public static final int profile = 7;
    public static final int question = 8;
    public static final int startAligned = 9;
    public static final int state = 10;
    public static final int subscription = 11;
    public static final int text = 12;
}
