package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * State of a profile.
 */
public enum ProfileStateDto {
    ACTIVE,
    DELETED,
    /**
     * A trailing comma after the last constant is legal Java.
     */
    BANNED,
}
