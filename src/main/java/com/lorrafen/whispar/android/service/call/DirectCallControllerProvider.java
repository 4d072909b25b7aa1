package com.lorrafen.whispar.android.service.call;

/** Creates a DirectCallController and injects its members. */
public final class DirectCallControllerProvider implements dagger.internal.Factory {
	private final dagger.MembersInjector<DirectCallController> provider;

	@Override
	public final Object get() {
		// Each call builds a new DirectCallController and returns dagger.internal.MembersInjectors.injectMembers's result for it.
		return dagger.internal.MembersInjectors.injectMembers(provider, new DirectCallController());
	}

	private DirectCallControllerProvider(final dagger.MembersInjector<DirectCallController> provider) {
		// Checked only with assertions enabled; otherwise a null provider is stored.
		assert provider != null;
		this.provider = provider;
	}

	public static dagger.internal.Factory<DirectCallController> create(final dagger.MembersInjector<DirectCallController> provider) {
		return new DirectCallControllerProvider(provider);
	}
}
