/*
 * Click handler for SuggestedProfileActivity. Each click asks the activity's navigator to open the
 * URI built for the Suggestions URI type.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.view.View;

import com.lorrafen.whispar.android.service.WhisparUris;

final class SuggestedProfileClickListener implements View.OnClickListener {
    private final SuggestedProfileActivity activity;

    private SuggestedProfileClickListener(SuggestedProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new URI is built on every click rather than cached.
        activity.navigator.openUri(WhisparUris.UriType.Suggestions.buildUri());
    }

    public static View.OnClickListener create(SuggestedProfileActivity activity) {
        return new SuggestedProfileClickListener(activity);
    }
}
