package com.lorrafen.whispar.android.service.call;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.DirectCallService;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

/** Sets the injected fields of a DirectCallController. */
public final class DirectCallControllerMembersInjector implements b.a_2 {
	private final javax.a.a_2<DirectCallService> serviceProvider;
	/**
	 * Supplies the eventBus field.
	 */
	private final javax.a.a_2<MainThreadBusPoster> appProvider;
	private final javax.a.a_2<WhisparManager> whisparProvider;

	@Override
	public final void a(final Object injectTarget) {
		// A null target fails here with a clear message rather than at the first field write.
		if (injectTarget == null) throw new NullPointerException("Cannot inject members into a null reference");
		((DirectCallController) injectTarget).callService = serviceProvider.a();
		((DirectCallController) injectTarget).eventBus = appProvider.a();
		((DirectCallController) injectTarget).whispar = whisparProvider.a();
	}

	private DirectCallControllerMembersInjector(final javax.a.a_2<DirectCallService> serviceProvider, final javax.a.a_2<MainThreadBusPoster> appProvider, final javax.a.a_2<WhisparManager> whisparProvider) {
		// These asserts run only with assertions enabled, so null providers may otherwise be
		// stored.
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
		assert whisparProvider != null;
		this.whisparProvider = whisparProvider;
	}

	public static b.a_2<DirectCallController> create(final javax.a.a_2<DirectCallService> serviceProvider, final javax.a.a_2<MainThreadBusPoster> appProvider, final javax.a.a_2<WhisparManager> whisparProvider) {
		return new DirectCallControllerMembersInjector(serviceProvider, appProvider, whisparProvider);
	}
}
