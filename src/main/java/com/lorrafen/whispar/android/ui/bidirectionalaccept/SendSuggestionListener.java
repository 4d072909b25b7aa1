/*
 * Sends the chosen suggestion question to the profile in activity.profileKey. It logs an analytics
 * event, queues a SendSuggestionQuestionTaskData, calls changeVisibility with false for that
 * profile, then finishes the activity with RESULT_OK.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.app.Activity;

import at.lorrafen.t4d.shared.user.dto.content.QuestionDto;

import com.google.common.collect.Sets;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendSuggestionQuestionTaskData;

import java.util.HashSet;

final class SendSuggestionListener implements BidirectionalQuestionsAdapter.OnQuestionSelectedListener {

	private final BidirectionalQuestionsActivity activity;
	
	@Override public final void onQuestionSelected(final QuestionDto question) {
		ProfileActionHandler profileActionHandler = activity.dialogManager;
		String profileKey = activity.profileKey;
		profileActionHandler.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_SendSuggestionQuestion, "AskQuestionScreen", null);

		WhisparManager whisparManager = profileActionHandler.whisparService;
		SendSuggestionQuestionTaskData taskData = new SendSuggestionQuestionTaskData(profileKey, question);
		// Tags the task with two fixed labels and with the per-profile tag from
		// WhisparManager.whisparTag.
		HashSet<String> tags = Sets.newHashSet("suggestionQuestion", "whispar", WhisparManager.whisparTag(profileKey));
		whisparManager.taskQueue.submit(SendSuggestionQuestionTaskData.class, taskData, tags);
		// The question is only queued here. The visibility change follows the enqueue.
		whisparManager.changeVisibility(profileKey, false);
		
		// RESULT_OK reaches the caller as soon as the task is queued, before any result of the
		// send is known.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	
	/**
	 * Package-private; BidirectionalQuestionsActivity creates one in onCreate and hands it to the
	 * questions adapter.
	 */
	SendSuggestionListener(final BidirectionalQuestionsActivity activity) {
		this.activity = activity;
	}
}
