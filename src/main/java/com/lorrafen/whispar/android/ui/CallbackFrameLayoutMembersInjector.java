/*
 * Dagger members injector for CallbackFrameLayout: create wraps a Provider, and each injectMembers
 * call writes that provider's value into the layout's package-private dependencies field.
 */
package com.lorrafen.whispar.android.ui;

import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallbackFrameLayoutMembersInjector implements MembersInjector<CallbackFrameLayout> {
	private final Provider<ProfileDateFormatter> dependenciesProvider;

	@Override
	public final void injectMembers(CallbackFrameLayout instance) {
		// A null target fails at once with a NullPointerException rather than leaving a field
		// unset.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The provider is asked again on every injection.
			instance.dependencies = dependenciesProvider.get();
		}
	}

	private CallbackFrameLayoutMembersInjector(Provider<ProfileDateFormatter> dependenciesProvider) {
		assert dependenciesProvider != null;
		this.dependenciesProvider = dependenciesProvider;
	}

	public static MembersInjector<CallbackFrameLayout> create(Provider<ProfileDateFormatter> dependenciesProvider) {
		return new CallbackFrameLayoutMembersInjector(dependenciesProvider);
	}
}
