package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * Role of a profile.
 */
public enum ProfileRoleDto {
    /**
     * USER and MODERATOR are the only roles a profile can have.
     */
    USER,
    MODERATOR
}
