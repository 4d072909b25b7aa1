/*
 * Runnable that replaces AppContextManager's stored context, persists it under "currentContext",
 * then calls refreshContext so the derived context and the bus event follow.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;

final class CurrentContextUpdater implements Runnable {
	private final AppContextManager manager;
	private final ContextDto newContext;

	private CurrentContextUpdater(AppContextManager manager, ContextDto newContext) {
		this.manager = manager;
		this.newContext = newContext;
	}

	public static Runnable create(AppContextManager manager, ContextDto newContext) {
		return new CurrentContextUpdater(manager, newContext);
	}

	/**
	 * The order matters: refreshContext reads storedContext, so refreshing before the assignment
	 * would rebuild from the old value.
	 */
	@Override
	public final void run() {
		AppContextManager appContextManager = this.manager;
		appContextManager.storedContext = this.newContext;
		appContextManager.storage.putObject("currentContext", appContextManager.storedContext);
		appContextManager.refreshContext();
	}
}
