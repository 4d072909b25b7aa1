/*
 * Names the three review states a profile update can be in.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * Review state.
 */
public enum ReviewStateDto {
    NOT_REVIEWED,
    UPDATE_IN_REVIEW,
    REVIEWED
}
