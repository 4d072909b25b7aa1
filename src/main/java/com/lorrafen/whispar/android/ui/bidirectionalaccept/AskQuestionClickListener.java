/*
 * Forwards a click on the bar's ask view to the bar's askQuestionListener. The field is read at
 * click time, so a listener set later still applies, and an unset one throws NullPointerException.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

final class AskQuestionClickListener implements View.OnClickListener {

	private final BidirectionalAcceptBar bar;
	
	@Override public final void onClick(final View view) {
		bar.askQuestionListener.onAskQuestion();
	}
	
	private AskQuestionClickListener(final BidirectionalAcceptBar bar) {
		this.bar = bar;
	}
	
	public static View.OnClickListener create(final BidirectionalAcceptBar bar) {
		return new AskQuestionClickListener(bar);
	}
}
