/*
 * Feature constants, the first two of which repeat the names in FeatureFlagDto.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

public enum FeatureDto {
    UnlockEngagement_Tooltip,
    UnlockEngagement_NewBadge,
    Unlimited_Questions,
    BidirectionalAccept_ColoredAskQuestion
}
