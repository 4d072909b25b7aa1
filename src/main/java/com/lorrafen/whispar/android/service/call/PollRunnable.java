package com.lorrafen.whispar.android.service.call;

/**
 * Runnable form of whispar.reloadContactLists(), so applyState can pass it to MessageUtils.post.
 */
final class PollRunnable implements Runnable {
	private final DirectCallController controller;

	@Override
	public final void run() {
		controller.whispar.reloadContactLists();
	}

	private PollRunnable(final DirectCallController controller) {
		this.controller = controller;
	}

	public static Runnable create(final DirectCallController controller) {
		return new PollRunnable(controller);
	}
}
