/*
 * A click handler for the empty-suggestions view. It calls the listener's onDismiss and then
 * clears the model's tag.
 */
package com.lorrafen.whispar.android.fragment;

import android.view.View;

final class NoSuggestionsView$10 implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsView$10(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The view's listener must be set before a click arrives.
        this.owner.listener.onDismiss();
        this.owner.model.tag = null;
    }
}
