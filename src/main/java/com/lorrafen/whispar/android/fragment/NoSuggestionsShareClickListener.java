/*
 * Opens a share chooser so the user can tell friends about the app. The text comes from the owning
 * view's string resources.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.view.View;

import com.lorrafen.whispar.android.R;

final class NoSuggestionsShareClickListener implements View.OnClickListener {
    final NoSuggestionsView owner;

    NoSuggestionsShareClickListener(NoSuggestionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // A SEND intent of type text/plain. It carries the app name as the subject and both an
        // HTML and a plain-text body, so the receiving app can pick the form it supports.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.SUBJECT", this.owner.getString(R.string.app_name));
        sendIntent.putExtra("android.intent.extra.HTML_TEXT", this.owner.getString(R.string.share_html));
        sendIntent.putExtra("android.intent.extra.TEXT", this.owner.getString(R.string.share_text));
        // Started from the view's stored context. The chooser is titled with share_view_title.
        this.owner.context.startActivity(Intent.createChooser(sendIntent, this.owner.getString(R.string.share_view_title)));
    }
}
