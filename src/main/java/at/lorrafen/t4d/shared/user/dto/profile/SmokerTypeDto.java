package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * Smoker type of a profiled account.
 */
public enum SmokerTypeDto {
    /**
     * Constants run from not smoking to smoking.
     */
    NONSMOKER,
    OCCASSIONAL,
    SMOKER
}
