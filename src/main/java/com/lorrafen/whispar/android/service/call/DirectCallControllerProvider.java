package com.lorrafen.whispar.android.service.call;

/** Creates a DirectCallController and injects its members. */
public final class DirectCallControllerProvider implements b.a.c_2 {
	private final b.a_2<DirectCallController> provider;

	@Override
	public final Object a() {
		// Each call builds a new DirectCallController and returns b.a.d_2.a's result for it.
		return b.a.d_2.a(provider, new DirectCallController());
	}

	private DirectCallControllerProvider(final b.a_2<DirectCallController> provider) {
		// Checked only with assertions enabled; otherwise a null provider is stored.
		assert provider != null;
		this.provider = provider;
	}

	public static b.a.c_2<DirectCallController> create(final b.a_2<DirectCallController> provider) {
		return new DirectCallControllerProvider(provider);
	}
}
