/*
 * Shows a category's questions in a RecyclerView as one header row followed by one row per
 * question. setCategory copies the category's questions into the adapter's own list and redraws
 * the list. Item count, view type and binding all follow one rule: adapter position 0 is the
 * header, and position p ≥ 1 is questions.get(p - 1). Each bound question row gets a
 * QuestionClickListener, which reaches the listener through the holder's adapter reference and
 * reports the question bound to that row.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.content.CategoryDto;
import at.lorrafen.t4d.shared.user.dto.content.QuestionDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.BidirectionalQuestionBinding;
import com.lorrafen.whispar.android.databinding.BidirectionalQuestionHeaderBinding;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

import java.util.ArrayList;
import java.util.List;

public final class BidirectionalQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    com.squareup.picasso.Picasso picasso;
    ImageUrlResolver imageUrlProvider;
    /**
     * A separate list that setCategory empties and refills from the category, so the adapter never
     * adds to or removes from the category's own list.
     */
    List<QuestionDto> questions = new ArrayList<>();
    /**
     * Package-visible so QuestionClickListener can reach it; it receives the tapped question.
     */
    OnQuestionSelectedListener listener;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_QUESTION = 1;
    private LayoutInflater inflater;
    private CategoryDto category;

    public BidirectionalQuestionsAdapter(Context context,
                                         CategoryDto category,
                                         OnQuestionSelectedListener listener,
                                         com.squareup.picasso.Picasso picasso, ImageUrlResolver imageUrlResolver) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.picasso = picasso;
        imageUrlProvider = imageUrlResolver;

        // With a null category the list stays empty and getItemCount reports 0 until setCategory
        // is called.
        if (category != null) {
            setCategory(category);
        }
    }

    /**
     * Requires a non-null category, because its questions are read directly. Clearing before
     * addAll replaces the rows instead of appending, so calling this twice with a five-question
     * category still yields five question rows plus the header.
     */
    public final void setCategory(CategoryDto category) {
        this.category = category;
        questions.clear();
        questions.addAll(category.getQuestions());
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_HEADER gets a question row.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View view = inflater.inflate(R.layout.bidirectional_question_header, viewGroup, false);
                return new HeaderViewHolder(view);
            default:
                View questionView = inflater.inflate(R.layout.bidirectional_question, viewGroup, false);
                return new QuestionViewHolder(questionView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                if (category != null) {
                    final android.net.Uri url = imageUrlProvider.resolveImageUri(category.getImage());
                    // The null callback means neither success nor failure of the image load is
                    // reported back.
                    picasso.load(url)
                            .into(headerViewHolder.binding.categoryImage, null);
                    headerViewHolder.binding.categoryLabel.setText(category.getTranslation());
                }
                break;
            default:
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                // Shift by one for the header: position 1 binds questions.get(0).
                final QuestionDto question = questions.get(position - 1);
                questionViewHolder.binding.setQuestion(question.getTranslation());
                // A new listener is attached on every bind, so a recycled holder reports the
                // question it currently shows, not one it showed earlier.
                questionViewHolder.binding.getRoot().setOnClickListener(QuestionClickListener.create(questionViewHolder, question));

                // With three questions (positions 1 to 3, item count 4), position 1 hides the
                // divider and positions 2 and 3 show it. Every question position is below
                // questions.size() + 1, so only the first-question check ever hides it.
                final boolean isNotFirstQuestion = position > 1;
                final boolean isNotLastQuestion = position < (questions.size() + 1);
                final boolean showDivider = isNotFirstQuestion && isNotLastQuestion;
                questionViewHolder.binding.itemDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // The extra item is the header; with no category not even the header is shown.
        return category == null ? 0 : questions.size() + 1;
    }

    @Override
    public final int getItemViewType(int pos) {
        return pos == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_QUESTION;
    }

    public interface OnQuestionSelectedListener {

        void onQuestionSelected(QuestionDto question);
    }

    final class QuestionViewHolder extends RecyclerView.ViewHolder {

        // Gives the click listener access to the owning adapter.
        final BidirectionalQuestionsAdapter adapter = BidirectionalQuestionsAdapter.this;

        BidirectionalQuestionBinding binding;

        public QuestionViewHolder(View view) {
            super(view);
            this.binding = BidirectionalQuestionBinding.bind(view);
        }
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {

        BidirectionalQuestionHeaderBinding binding;

        public HeaderViewHolder(View view) {
            super(view);
            this.binding = BidirectionalQuestionHeaderBinding.bind(view);
            // The intro text doesn't depend on the category, so it is set once when the holder is
            // created instead of on each bind.
            HtmlTextHelper.setHtmlText(binding.introText, false, context.getString(R.string.bidirectional_questions_intro));
        }
    }
}
