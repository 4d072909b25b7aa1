/*
 * Holds an ApplicationComponent in a public static field reachable from anywhere in the process;
 * it is null until assigned.
 */
package com.lorrafen.whispar.android.di;

public final class ApplicationComponentHolder {

    public static ApplicationComponent component;
}
