package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * Sportiness type of a profiled account.
 */
public enum SportinessDto {
    /**
     * Constants run from most to least sporty, with WHATEVER last.
     */
    VERY_SPORTY, 
    SPORTY,
    RELAXED,
    LAZY,
    WHATEVER
}
