/*
 * Declares one boolean-returning method, handleBack, for implementers to override.
 */
package com.lorrafen.whispar.android.fragment;

public interface BackHandler {
	boolean handleBack();
}
