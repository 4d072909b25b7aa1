package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * State of a suggestion.
 */
public enum SuggestionStateDto {
    /**
     * ACCEPTED and DECLINED are the two decided outcomes.
     */
    UNDECIDED,
    ACCEPTED,
    DECLINED
}
