/*
 * Carries one batch of suggestions to a client, plus a reason why no more are offered and a count
 * of hidden suggestions. It is plain getter and setter state with no logic.
 */
package at.lorrafen.t4d.shared.user.dto.profile.suggestions;

import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;

import java.util.List;

public class NewSuggestionsResponseDto {

	private List<SuggestionDto> suggestions;
	/**
	 * This field is public, so it can be read or written directly as well as through its
	 * accessors. It is null until a reason is set.
	 */
	public NotMoreSuggestionsReasonDto notMoreSuggestionsReason;
	/**
	 * Public like the reason field, and zero until set.
	 */
	public int hiddenSuggestionsCount;
	
	public List<SuggestionDto> getSuggestions() {
		return suggestions;
	}

	public void setSuggestions(List<SuggestionDto> suggestions) {
		this.suggestions = suggestions;
	}

	public NotMoreSuggestionsReasonDto getNotMoreSuggestionsReason() {
		return notMoreSuggestionsReason;
	}

	public void setNotMoreSuggestionsReason(NotMoreSuggestionsReasonDto notMoreSuggestionsReason) {
		this.notMoreSuggestionsReason = notMoreSuggestionsReason;
	}

	public int getHiddenSuggestionsCount() {
		return hiddenSuggestionsCount;
	}

	public void setHiddenSuggestionsCount(int hiddenSuggestionsCount) {
		this.hiddenSuggestionsCount = hiddenSuggestionsCount;
	}
}
