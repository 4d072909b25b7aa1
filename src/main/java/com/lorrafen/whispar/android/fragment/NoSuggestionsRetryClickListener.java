/*
 * Handles the retry action of the empty-suggestions view by forwarding it to the view's listener.
 */
package com.lorrafen.whispar.android.fragment;

import android.view.View;

final class NoSuggestionsRetryClickListener implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsRetryClickListener(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Needs a listener set through setListener on the view.
        this.owner.listener.onRetry();
    }
}
