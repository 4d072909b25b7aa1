/*
 * Forwards a click on the bar's accept view to the bar's acceptListener. The field is read at
 * click time, so a listener set after wiring still applies, and an unset one throws
 * NullPointerException.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {

	private final BidirectionalAcceptBar bar;
	
	@Override public final void onClick(final View view) {
		bar.acceptListener.onAccept();
	}
	
	private AcceptClickListener(final BidirectionalAcceptBar bar) {
		this.bar = bar;
	}
	
	public static View.OnClickListener create(final BidirectionalAcceptBar bar) {
		return new AcceptClickListener(bar);
	}
}
