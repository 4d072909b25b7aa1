/*
 * Forwards a click on the bar's block view to the bar's endConversationListener. The field is read
 * at click time, so a listener set later still applies, and an unset one throws
 * NullPointerException.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

final class EndConversationClickListener implements View.OnClickListener {

	private final BidirectionalAcceptBar bar;
	
	@Override public final void onClick(final View view) {
		bar.endConversationListener.onEndConversation();
	}
	
	private EndConversationClickListener(final BidirectionalAcceptBar bar) {
		this.bar = bar;
	}
	
	public static View.OnClickListener create(final BidirectionalAcceptBar bar) {
		return new EndConversationClickListener(bar);
	}
}
