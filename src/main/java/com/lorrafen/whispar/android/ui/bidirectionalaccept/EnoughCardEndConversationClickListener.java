/*
 * Forwards a click on the card's block view to the card's endConversationListener. The field is
 * read at click time, so a listener set later still applies, and an unset one throws
 * NullPointerException when tapped.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

final class EnoughCardEndConversationClickListener implements View.OnClickListener {

	private final BidirectionalEnoughCard card;

	@Override public final void onClick(final View view) {
		card.endConversationListener.onEndConversation();
	}

	private EnoughCardEndConversationClickListener(final BidirectionalEnoughCard card) {
		this.card = card;
	}

	public static View.OnClickListener create(final BidirectionalEnoughCard card) {
		return new EnoughCardEndConversationClickListener(card);
	}
}
