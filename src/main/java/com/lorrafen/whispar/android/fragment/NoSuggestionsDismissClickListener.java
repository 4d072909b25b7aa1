/*
 * Handles the dismiss action of the empty-suggestions view. It notifies the view's listener and
 * then clears the model's tag.
 */
package com.lorrafen.whispar.android.fragment;

import android.view.View;

final class NoSuggestionsDismissClickListener implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsDismissClickListener(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // setListener must have been called on the view before this runs.
        this.owner.listener.onDismiss();
        this.owner.model.tag = null;
    }
}
