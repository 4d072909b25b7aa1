/*
 * Click handler owned by a NoSuggestionsView that starts NewProfileImageActivity through an
 * explicit intent; the owner's context is read only at click time, so it must be set by then.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.NewProfileImageActivity;

final class NoSuggestionsPictureClickListener implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsPictureClickListener(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Opens the new profile image screen from the view's context.
        this.owner.context.startActivity(new Intent(this.owner.context, NewProfileImageActivity.class));
    }
}
