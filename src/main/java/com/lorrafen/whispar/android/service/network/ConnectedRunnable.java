/*
 * Wraps setConnected(true) on a NetworkMonitor as a Runnable, so the connectivity receiver can
 * hand it to MessageUtils.post.
 */
package com.lorrafen.whispar.android.service.network;

public final class ConnectedRunnable implements Runnable {
	private final NetworkMonitor monitor;

	@Override
	public final void run() {
		this.monitor.setConnected(true);
	}

	private ConnectedRunnable(NetworkMonitor monitor) {
		this.monitor = monitor;
	}

	public static Runnable create(NetworkMonitor monitor) {
		return new ConnectedRunnable(monitor);
	}
}
