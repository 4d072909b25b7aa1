/*
 * Retry action for the loading view. It starts another suggestion load that reports to the
 * activity's questionsLoader callback, so success and error are handled the same way as on the
 * first load.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

final class RefreshQuestionsRunnable implements Runnable {

	private final BidirectionalQuestionsActivity activity;
	
	@Override public final void run() {
		activity.categoryService.loadSuggestions(activity.questionsLoader);
	}
	
	private RefreshQuestionsRunnable(final BidirectionalQuestionsActivity activity) {
		this.activity = activity;
	}
	
	public static Runnable create(final BidirectionalQuestionsActivity activity) {
		return new RefreshQuestionsRunnable(activity);
	}
}
