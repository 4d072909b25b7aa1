/*
 * Request body that carries one new suggestion state.
 */
package at.lorrafen.t4d.shared.user.dto.profile.suggestions;

import at.lorrafen.t4d.shared.user.dto.profile.SuggestionStateDto;
import at.lorrafen.t4d.shared.user.validators.Required;

public class UpdateSuggestionStateDto {

	/**
	 * Carries the Required marker from the project's validators package, and nothing in this class
	 * checks it.
	 */
	@Required
	private SuggestionStateDto state;

	public SuggestionStateDto getState() {
		return state;
	}

	public void setState(SuggestionStateDto state) {
		this.state = state;
	}

	
	
}
