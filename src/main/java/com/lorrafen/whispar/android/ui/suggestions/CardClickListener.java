/*
 * Click handler for the card's skip button. It holds the card and profile it was made with, and on
 * click passes a null file to the listener the card holds at that moment, so setListener must have
 * run before the first click.
 */
package com.lorrafen.whispar.android.ui.suggestions;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

final class CardClickListener implements View.OnClickListener {
    private final SuggestionRecordVoicemailCard card;
    private final ProfileResponseDto profile;

    @Override public final void onClick(View v) {
        final SuggestionRecordVoicemailCard outer$ = card;
        final ProfileResponseDto profile$ = profile;
        final SuggestionRecordVoicemailCard.VoicemailListener listener$ = outer$.listener;
        profile$.getKey();
        listener$.onVoicemailRecorded(null);
    }

    private CardClickListener(SuggestionRecordVoicemailCard card, ProfileResponseDto profile) {
        this.card = card;
        this.profile = profile;
    }

    public static View.OnClickListener create(SuggestionRecordVoicemailCard card,
                                               ProfileResponseDto profile) {
        return new CardClickListener(card, profile);
    }
}
