/*
 * Screen where the user picks a suggested question to send to the profile named by the profileKey
 * intent extra. onCreate registers a result callback on the EventBus, builds a horizontal category
 * strip and a vertical question list, then starts the load. The callback refills the shared
 * categories list and shows the questions of the selected category. Tapping a category calls
 * selectCategory; tapping a question hands off to SendSuggestionListener, which queues the send
 * and finishes the activity. Retry from the loading view reruns the same load with the same
 * callback.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.content.CategoryDto;
import at.lorrafen.t4d.shared.user.dto.content.SuggestionQuestionDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.async.EventBus;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.ActivityBidirectionalQuestionsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

import android.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

public class BidirectionalQuestionsActivity extends BaseActivity {

	String profileKey;

	@Inject Context context;
	@Inject SuggestionQuestionsLoader categoryService;
	@Inject WhisparManager whisparService;

	@Inject Picasso picasso;
	@Inject ImageUrlResolver imageService;

	@Inject ProfileCache taskService;
	@Inject
	AnalyticsTracker tracker;


	private ActivityBidirectionalQuestionsBinding binding;
	private BidirectionalQuestionsAdapter questionsAdapter;
	private CategoryAdapter categoryAdapter;
	private LinearLayoutManager horizontalLayoutManager;


	private List<CategoryDto> categories = new ArrayList<>();
	private CategoryDto selectedCategory;



	/**
	 * Kept as a field so RefreshQuestionsRunnable can pass the same callback on retry.
	 */
	ResultCallback<SuggestionQuestionsLoader.SuggestionQuestionsResponse> questionsLoader;

	@Override
	protected final void inject(ApplicationComponent component) {
		component.inject(BidirectionalQuestionsActivity.this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The callback uses binding and categoryAdapter, which are assigned only further down, so
		// no result may arrive before the end of onCreate; the load is therefore started last.
		questionsLoader = EventBus.of(BidirectionalQuestionsActivity.this).register(
				"loadQuestions",
				true,
				response -> {
					if(response.isSuccess()) {
						// fill adapter with new content, select the current category
						List<CategoryDto> loadedCategories = ((SuggestionQuestionDto) response.successData).getCategories();
						// categoryAdapter.categories is the same list object as the categories
						// field, so after this refill, categories.get below reads the new data; an
						// empty result makes that get throw.
						categoryAdapter.categories.clear();
						categoryAdapter.categories.addAll(loadedCategories);
						categoryAdapter.notifyDataSetChanged();
						// selectedPosition survives a retry, so the same index is selected again;
						// passing 0 scrolls the strip back to its start.
						selectCategory(categories.get(categoryAdapter.selectedPosition), 0);
						binding.loadingView.onSuccess();
					} else {
						binding.loadingView.onError();
					}
			});

		binding = DataBindingUtil.setContentView(BidirectionalQuestionsActivity.this, R.layout.activity_bidirectional_questions);

		binding.loadingView.setErrorMessage(this.getString(R.string.bidirectional_questions_loading_error_label));
		binding.loadingView.setOnRetry(RefreshQuestionsRunnable.create(BidirectionalQuestionsActivity.this));

		// Throws if the intent carries no extras; SendSuggestionListener reads the key later.
		profileKey = getIntent().getExtras().getString("profileKey");
		questionsAdapter = new BidirectionalQuestionsAdapter(
				context, selectedCategory, new SendSuggestionListener(BidirectionalQuestionsActivity.this), picasso, imageService);
		binding.questionsRecyclerView.setAdapter(questionsAdapter);
		binding.questionsRecyclerView.setLayoutManager(new LinearLayoutManager(BidirectionalQuestionsActivity.this));

		categoryAdapter = new CategoryAdapter(
				context, categories, (category, position) -> selectCategory(category, position), picasso, imageService);
		binding.categoriesRecyclerView.setAdapter(categoryAdapter);
		horizontalLayoutManager = new LinearLayoutManager(BidirectionalQuestionsActivity.this, LinearLayoutManager.HORIZONTAL, false);
		binding.categoriesRecyclerView.setLayoutManager(horizontalLayoutManager);
		((SimpleItemAnimator)binding.categoriesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		// start loading questions
		categoryService.loadSuggestions(questionsLoader);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning to this screen logs it again.
		tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.AskQuestion);
	}

	private void selectCategory(CategoryDto category, int position) {
		questionsAdapter.setCategory(category);
		// Scrolls so the item before the chosen one sits at the left edge: position 3 puts item 2
		// first, while positions 0 and 1 both scroll to item 0.
		horizontalLayoutManager.scrollToPositionWithOffset(Math.max(0, position - 1), 0);
	}
}
