/*
 * Deprecated set of two feature constants whose names also appear in FeatureDto.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

@Deprecated
public enum FeatureFlagDto {
    UnlockEngagement_Tooltip,
    UnlockEngagement_NewBadge
}
