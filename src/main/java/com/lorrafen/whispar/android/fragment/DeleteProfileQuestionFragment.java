/*
 * Shows one step of the account-deletion questionnaire. It fetches the delete-reason question
 * tree, follows the answer indices passed in the ANSWERS argument down through follow-up
 * questions, and lists the answers of the question it reaches. Results arrive through a sticky
 * event callback registered in onCreate. The first fetch in onCreateView and every retry from the
 * loading view go through that same callback. Tapping an answer passes the answer and an index
 * path to the hosting activity, which must implement OnAnswerSelectedListener.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.account.disable.DeleteAnswerDto;
import at.lorrafen.t4d.shared.user.dto.account.disable.DeleteReasonQuestionDto;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionService;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DeleteProfileQuestionFragment extends VisibilityAwareFragment {
    private RecyclerView answersView;
    private TextView questionView;

    @Inject
    DeleteReasonQuestionService profileService;

    private LoadingView loadingView;

    /**
     * Registered once in onCreate and reused for the first fetch and for every retry.
     */
    private ResultCallback<DeleteReasonQuestionService.DeleteReasonQuestionsResponse> questionRequest;

    String questionText;

    /**
     * Indices of the answers chosen at earlier steps, one per level, starting from the root
     * question.
     */
    ArrayList<Integer> selectedAnswers;

    List<DeleteAnswerDto> answers;

    /**
     * A null or empty list opens the root question; each index goes one level deeper.
     */
    public static DeleteProfileQuestionFragment newInstance(ArrayList<Integer> answer){
        final Bundle arguments = new Bundle();
        arguments.putIntegerArrayList("ANSWERS", answer);
        final DeleteProfileQuestionFragment result = new DeleteProfileQuestionFragment();
        result.setArguments(arguments);
        return result;
    }

    @Override
    protected void onStateChanged(ApplicationComponent component) {
        // Fills the injected fields, including profileService, which onCreateView needs before it
        // starts the fetch.
        component.inject(this);
    }

    @Override
    protected AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.MyAccountDeleteQuestion;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback writes to loadingView, questionView and answersView, which exist only after
        // onCreateView has run.
        this.questionRequest = stickyEventBus.register("questionLoaded", true, new EventCallback<DeleteReasonQuestionService.DeleteReasonQuestionsResponse>() {
            @Override
            public void onEvent(final DeleteReasonQuestionService.DeleteReasonQuestionsResponse result) {
                if (result.isSuccess()) {
                    DeleteProfileQuestionFragment.this.loadingView.setState(LoadingView.LoadingState.SUCCESS);
                    DeleteReasonQuestionDto question = result.successData;
                    // Read again for each delivered result. A missing argument means no answers
                    // have been chosen yet, so the root question is shown.
                    selectedAnswers = DeleteProfileQuestionFragment.this.getArguments().getIntegerArrayList("ANSWERS");

                    if(selectedAnswers == null) {
                        selectedAnswers = new ArrayList<>();
                    }

                    questionText = question.getQuestion();
                    answers =  question.getAnswers();

                    // walk down the follow-up questions of the answers already chosen
                    for(int an : selectedAnswers){
                        questionText = answers.get(an).getFollowUpQuestion().getQuestion();
                        answers = answers.get(an).getFollowUpQuestion().getAnswers();
                    }

                    questionView.setText(questionText);

                    // The same selectedAnswers list is handed to the adapter, which copies it
                    // before appending on click.
                    final AnswerAdapter answerAdapter = new AnswerAdapter(DeleteProfileQuestionFragment.this.getActivity(), answers, selectedAnswers);
                    answersView.setAdapter(answerAdapter);

                } else {
                    // On failure the loading view shows the API error, and its retry fetches again
                    // through the same callback.
                    final String error = ApiErrorHandler.getApiErrorMessage(getActivity(), result);
                    DeleteProfileQuestionFragment.this.loadingView.setErrorMessage(error);
                    DeleteProfileQuestionFragment.this.loadingView.setState(LoadingView.LoadingState.ERROR);
                }
            }

        });

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View result = inflater.inflate(R.layout.fragment_delete_profile_question, container, false);

        this.loadingView = (LoadingView) result.findViewById(R.id.loadingView);
        this.loadingView.setOnRetry(new Runnable() {

            @Override
            public void run() {
                DeleteProfileQuestionFragment.this.profileService.fetchDeleteReasonQuestions(DeleteProfileQuestionFragment.this.questionRequest);
            }
        });

        this.questionView = (TextView) result.findViewById(R.id.question);
        this.answersView = (RecyclerView) result.findViewById(R.id.answers);
        // The layout manager is set before the fetch starts, so the adapter can be attached as
        // soon as data arrives.
        this.answersView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // after everything is set up, do the very first data loading
        this.profileService.fetchDeleteReasonQuestions(this.questionRequest);
        return result;
    }

    /**
     * Holds one answer button and the divider view shown below it.
     */
    static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        Button answerButton;
        View border;
        public AnswerViewHolder(final View itemView) {
            super(itemView);
            this.answerButton = (Button) itemView.findViewById(R.id.answer);
            this.border = itemView.findViewById(R.id.border);
        }
    }

    /**
     * The hosting activity implements this; it receives the tapped answer and the index path for
     * the next step.
     */
    public interface OnAnswerSelectedListener {
        void onAnswerSelected(DeleteAnswerDto answer, ArrayList<Integer> answers );
    }


    static final class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<DeleteAnswerDto> answers;
        ArrayList<Integer> selectedAnswers;

        public AnswerAdapter(final Activity activity, final List<DeleteAnswerDto> answers, ArrayList<Integer> selectedAnswers) {
            this.answers = answers;
            // Throws ClassCastException here if the activity does not implement
            // OnAnswerSelectedListener.
            this.listener = (OnAnswerSelectedListener) activity;
            this.selectedAnswers = selectedAnswers;
        }

        OnAnswerSelectedListener listener;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delete_profile_answer, parent, false);
            return new AnswerViewHolder(baseView);
        }

        @Override
        public int getItemViewType(final int position) {
            // There is only one row type.
            return 0;
        }

        @Override
        public int getItemCount() {
            return this.answers.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
            final DeleteAnswerDto dto = this.answers.get(position);

            // Every row except the last shows the divider, so dividers appear only between rows.
            final boolean isNotLast = position < (this.getItemCount() - 1);

            String buttonText = dto.getAnswer();
            viewHolder.answerButton.setText(buttonText);

            if (isNotLast) {
                viewHolder.border.setVisibility(View.VISIBLE);
            } else {
                viewHolder.border.setVisibility(View.GONE);
            }

            viewHolder.answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final ArrayList<Integer> path = new ArrayList<>(selectedAnswers);
                    // Only an answer with a null key adds its index to the path, marking a step
                    // down into its follow-up; a keyed answer passes the path unchanged. Example:
                    // with selected [1], tapping the third row with no key sends [1, 2].
                    // getAdapterPosition gives the row's position at click time, not at bind time.
                    if(dto.getKey() == null) {
                        path.add(viewHolder.getAdapterPosition());
                    }

                    listener.onAnswerSelected(dto, path);
                }
            });
        }

    }
}
