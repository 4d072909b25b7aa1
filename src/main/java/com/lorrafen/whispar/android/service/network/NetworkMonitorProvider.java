/*
 * Builds a NetworkMonitor from a Context and an Otto bus taken from two providers. Each get call
 * constructs a new monitor, and each new monitor registers its own connectivity receiver on that
 * context.
 */
package com.lorrafen.whispar.android.service.network;

import android.content.Context;

/** Creates a NetworkMonitor from the provided context and event bus. */
public final class NetworkMonitorProvider implements dagger.internal.Factory {
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	@Override
	public final Object get() {
		return new NetworkMonitor(contextProvider.get(), busProvider.get());
	}

	/**
	 * These asserts only run with Java assertions enabled. Otherwise a null provider fails later,
	 * inside get.
	 */
	private NetworkMonitorProvider(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
	}

	/**
	 * The constructor is private, so this is the only way to obtain the factory.
	 */
	public static dagger.internal.Factory<NetworkMonitor> create(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<com.squareup.otto.Bus> busProvider) {
		return new NetworkMonitorProvider(contextProvider, busProvider);
	}
}
