package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.content.QuestionDto;

import com.lorrafen.whispar.android.service.whispar.AssetType;

/**
 * TaskData for {@link TaskDataType#SEND_SUGGESTION_QUESTION}
 * with {@code AssetType.SUGGESTION_QUESTION}.
 */
@Keep
public class SendSuggestionQuestionTaskData extends SendAssetTaskData {
	private String questionText;

	/**
	 * Constructs a new {@link SendSuggestionQuestionTaskData}.
	 *
	 * @param questionDto Question whose key and translation are stored.
	 * @param profileKey  Key of the profile to which the question is sent.
	 */
	public SendSuggestionQuestionTaskData(String profileKey, QuestionDto questionDto) {
		// The question's key becomes the asset key of the parent class. A null questionDto throws
		// here, before questionText is read.
		super(profileKey, AssetType.SUGGESTION_QUESTION, questionDto.getKey());
		questionText = questionDto.getTranslation();
	}

	/**
	 * Leaves questionText and every parent field at their defaults; callers must set them through
	 * the setters.
	 */
	public SendSuggestionQuestionTaskData() {
	}

	public String getQuestionText() {
		return questionText;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}
}
