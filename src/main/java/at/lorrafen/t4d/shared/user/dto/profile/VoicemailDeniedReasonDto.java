package at.lorrafen.t4d.shared.user.dto.profile;

/**
 * Reason for a denied voicemail.
 */
public enum VoicemailDeniedReasonDto {
    /**
     * Reasons for missing profile data come first, then the two blocking directions.
     */
    FIRST_NAME_MISSING,
    AUDIO_PROFILE_MISSING,
    PROFILE_IMAGE_MISSING,
    BLOCKED_BY_PROFILE,
    BLOCKED_MYSELF,
}
