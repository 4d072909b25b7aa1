/*
 * Forwards a click on the card's accept view to the card's acceptListener. The field is read at
 * click time, so a listener set later still applies, and an unset one throws NullPointerException.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

final class EnoughCardAcceptClickListener implements View.OnClickListener {

	private final BidirectionalEnoughCard card;
	
	@Override public final void onClick(final View view) {
		card.acceptListener.onAccept();
	}
	
	private EnoughCardAcceptClickListener(final BidirectionalEnoughCard card) {
		this.card = card;
	}
	
	public static View.OnClickListener create(final BidirectionalEnoughCard card) {
		return new EnoughCardAcceptClickListener(card);
	}
}
