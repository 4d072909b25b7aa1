/*
 * Lists the reasons a suggestions response can give for offering no more.
 */
package at.lorrafen.t4d.shared.user.dto.profile.suggestions;

public enum NotMoreSuggestionsReasonDto {

	NO_AUDIO_PROFILE,
	NO_PROFILE_PICTURE,
	NO_MORE_SUGGESTIONS,
	NO_MORE_AVAILABLE;
}
