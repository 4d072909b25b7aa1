/*
 * Click handler owned by a NoSuggestionsView that starts RecordAudioProfileActivity through an
 * explicit intent with no extras; the owner's context is read when clicked and must be set by
 * then.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;

final class NoSuggestionsRecordClickListener implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsRecordClickListener(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Opens audio profile recording from the view's own context.
        this.owner.context.startActivity(new Intent(this.owner.context, RecordAudioProfileActivity.class));
    }
}
