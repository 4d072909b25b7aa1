/*
 * Single-instance Dagger factory that returns a new WhisparUris on each get call.
 */
package com.lorrafen.whispar.android.service;

public enum WhisparUrisFactory implements dagger.internal.Factory {
	INSTANCE;

	public static dagger.internal.Factory<WhisparUris> instance() {
		return INSTANCE;
	}

	@Override
	public final Object get() {
		return new WhisparUris();
	}
}
