/*
 * Handles the ask-question action of the bidirectional accept bar. When the profile rules grant
 * the Unlimited_Questions feature, the questions screen always opens. Without that feature, the
 * current session's entries are scanned for a question that came from a suggestion. If one is
 * found, the enough card and its overlay are shown and wired up in place of the questions screen.
 * Otherwise the questions screen opens for the activity's profile key.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.content.Intent;
import android.view.View;

import at.lorrafen.t4d.shared.user.dto.configuration.FeatureDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparContextDto;

import com.lorrafen.whispar.android.service.whispar.WhisparEntry;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalQuestionsActivity;

final class BidirectionalQuestionsListener implements BidirectionalAcceptBar.AskQuestionListener {
    private final ProfileActivity activity;

    BidirectionalQuestionsListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAskQuestion() {
        // Starts false, so a session with no entries, or with no SUGGESTION_QUESTION entry, falls
        // through to opening the questions screen.
        boolean hasQuestionFromSuggestion = false;

        if (!activity.profileRules.hasFeature(FeatureDto.Unlimited_Questions)) {
            for(WhisparEntry e : activity.whisparDataSource.sessionFor(activity.profileKey).getItems()) {
                // One matching entry is enough to block, so the loop breaks at the first one. With
                // entries [normal, SUGGESTION_QUESTION, normal], it stops at the second entry.
                if(e.whispar.getWhisparContext() == WhisparContextDto.SUGGESTION_QUESTION) {
                    hasQuestionFromSuggestion = true;
                    break;
                }
            }

            if(hasQuestionFromSuggestion) {
                activity.binding.bidirectionalEnoughCard.setVisibility(View.VISIBLE);
                activity.binding.bidirectionalEnoughCardOverlay.setVisibility(View.VISIBLE);
                // Tapping the overlay calls hideEnoughCard, which dismisses the card again.
                activity.binding.bidirectionalEnoughCardOverlay.setOnClickListener(ProfileClickListener.create(activity));

                activity.binding.bidirectionalEnoughCard.setOnBidirectionalEndConversationListener(new BidirectionalAcceptEndConversationListener(activity));
                activity.binding.bidirectionalEnoughCard.setOnBidirectionalAcceptListener(new BidirectionalAcceptAcceptListener(activity));
                // Returning here keeps the questions screen from opening while the enough card is
                // shown.
                return;
            }
        }

        Intent i = new Intent(activity, BidirectionalQuestionsActivity.class);
        i.putExtra("profileKey", activity.profileKey);
        // Request code 1 is how the activity's onActivityResult tells this result apart from other
        // results.
        activity.startActivityForResult(i, 1);
    }
}
