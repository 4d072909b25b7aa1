/*
 * Wraps setConnected(false) on a NetworkMonitor as a Runnable, so the connectivity receiver can
 * hand it to MessageUtils.post.
 */
package com.lorrafen.whispar.android.service.network;

public final class DisconnectedRunnable implements Runnable {
	private final NetworkMonitor monitor;

	@Override
	public final void run() {
		this.monitor.setConnected(false);
	}

	private DisconnectedRunnable(NetworkMonitor monitor) {
		this.monitor = monitor;
	}

	public static Runnable create(NetworkMonitor monitor) {
		return new DisconnectedRunnable(monitor);
	}
}
