/*
 * Dagger factory that creates a new SessionManager on each get and passes it through the supplied
 * members injector, which fills its package-private fields. The manager takes no constructor
 * arguments, so all of its dependencies arrive this way.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SessionManagerFactory implements Factory<SessionManager> {
	private final MembersInjector<SessionManager> membersInjector;

	@Override
	public final SessionManager get() {
		return MembersInjectors.injectMembers(membersInjector, new SessionManager());
	}

	private SessionManagerFactory(MembersInjector<SessionManager> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	public static Factory<SessionManager> create(MembersInjector<SessionManager> membersInjector) {
		return new SessionManagerFactory(membersInjector);
	}
}
