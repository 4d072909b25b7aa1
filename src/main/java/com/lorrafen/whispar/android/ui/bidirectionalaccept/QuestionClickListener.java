/*
 * Click handler for one question row. On a tap it goes through the holder's adapter to that
 * adapter's OnQuestionSelectedListener and passes the question captured when the row was bound.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import at.lorrafen.t4d.shared.user.dto.content.QuestionDto;

final class QuestionClickListener implements android.view.View.OnClickListener {

    private final BidirectionalQuestionsAdapter.QuestionViewHolder holder;

    private final QuestionDto question;

    private QuestionClickListener(final BidirectionalQuestionsAdapter.QuestionViewHolder holder,
                                  final QuestionDto question) {
        this.holder = holder;
        this.question = question;
    }

    @Override public final void onClick(final android.view.View v) {
        // The listener is read from the adapter at click time, not when this object is built, so a
        // listener swapped on the adapter later is the one called.
        holder.adapter.listener.onQuestionSelected(question);
    }

    public static android.view.View.OnClickListener create(final BidirectionalQuestionsAdapter.QuestionViewHolder holder, final QuestionDto question) {
        return new QuestionClickListener(holder, question);
    }
}
