/*
 * Sets a DirectCallController's three package fields from three providers. callService comes from
 * serviceProvider, eventBus from appProvider and whispar from whisparProvider. Each injectMembers
 * call fetches a fresh value from every provider, and the controller relies on these fields being
 * set before it changes state.
 */
package com.lorrafen.whispar.android.service.call;

import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.service.DirectCallService;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

/** Sets the injected fields of a DirectCallController. */
public final class DirectCallControllerMembersInjector implements dagger.MembersInjector {
	private final javax.inject.Provider<DirectCallService> serviceProvider;
	/**
	 * Despite its name, this provider supplies the MainThreadBusPoster that becomes the
	 * controller's eventBus.
	 */
	private final javax.inject.Provider<MainThreadBusPoster> appProvider;
	private final javax.inject.Provider<WhisparManager> whisparProvider;

	@Override
	public final void injectMembers(final Object injectTarget) {
		// A null target throws NullPointerException with a message. A target that is not a
		// DirectCallController fails the cast with ClassCastException.
		if (injectTarget == null) throw new NullPointerException("Cannot inject members into a null reference");
		((DirectCallController) injectTarget).callService = serviceProvider.get();
		((DirectCallController) injectTarget).eventBus = appProvider.get();
		((DirectCallController) injectTarget).whispar = whisparProvider.get();
	}

	/**
	 * The asserts run only when Java assertions are enabled. Otherwise a null provider surfaces
	 * later as a NullPointerException inside injectMembers.
	 */
	private DirectCallControllerMembersInjector(final javax.inject.Provider<DirectCallService> serviceProvider, final javax.inject.Provider<MainThreadBusPoster> appProvider, final javax.inject.Provider<WhisparManager> whisparProvider) {
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
		assert whisparProvider != null;
		this.whisparProvider = whisparProvider;
	}

	/**
	 * The constructor is private, so this factory method is the only way to obtain an injector.
	 */
	public static dagger.MembersInjector<DirectCallController> create(final javax.inject.Provider<DirectCallService> serviceProvider, final javax.inject.Provider<MainThreadBusPoster> appProvider, final javax.inject.Provider<WhisparManager> whisparProvider) {
		return new DirectCallControllerMembersInjector(serviceProvider, appProvider, whisparProvider);
	}
}
