/*
 * Passes a pushed whispar to the requested contact list when the sender's profile has no
 * acceptedAt time, otherwise to the accepted contact list, using the notifier's injected store.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

public final class WhisparPushedRunnable implements Runnable {
	public WhisparPushedRunnable(WhisparNotifier whisparnotifier, WhisparPushDto whisparpushdto) {
		notifier = whisparnotifier;
		dto = whisparpushdto;
	}

	@Override
	public final void run() {
		if( dto.getOtherProfile().getAcceptedAt() == null ) {
			notifier.whisparStore.requestedContactList.onWhisparPushed(dto);
		}else {
			notifier.whisparStore.acceptedContactList.onWhisparPushed(dto);
		}
	}

	final WhisparNotifier notifier;
	final WhisparPushDto dto;
}
