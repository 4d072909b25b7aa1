package com.lorrafen.whispar.android.service.network;

import android.content.Context;

/** Creates a NetworkMonitor from the provided context and event bus. */
public final class NetworkMonitorProvider implements b.a.c_2 {
	private final javax.a.a_2<Context> contextProvider;
	private final javax.a.a_2<com.f.a.b_2> busProvider;

	@Override
	public final Object a() {
		// Each call builds a new NetworkMonitor, which registers another connectivity receiver;
		// nothing is cached here.
		return new NetworkMonitor(contextProvider.a(), busProvider.a());
	}

	private NetworkMonitorProvider(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<com.f.a.b_2> busProvider) {
		// Checked only with assertions enabled; otherwise nulls are stored and fail later in the
		// NetworkMonitor constructor.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
	}

	public static b.a.c_2<NetworkMonitor> create(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<com.f.a.b_2> busProvider) {
		return new NetworkMonitorProvider(contextProvider, busProvider);
	}
}
