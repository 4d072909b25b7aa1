/*
 * Gathers per-user state into one mutable holder: the current profile, subscription, unlocked
 * sound and sticker keys, listened audio profile keys, user group, two feature sets, an incoming
 * count and version data. Every field starts null, and the accessors store and return the given
 * references as they are, so a caller that changes a returned Set changes this object's state too.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;

import java.util.Set;

public class ContextDto {
    private Set<String> listenedToAudioProfileKeys;
    private CurrentProfileResponseDto profile;
    private SubscriptionDto subscription;
    private Set<String> unlockedSounds;
    private Set<String> unlockedStickers;
    private String userGroup;
    /**
     * Typed with the deprecated FeatureFlagDto, while features below uses FeatureDto, whose
     * constants include both FeatureFlagDto names plus two more, so the same flag name can turn up
     * in both sets.
     */
    private Set<FeatureFlagDto> enabledFeatures;
    private Set<FeatureDto> features;
    /**
     * Boxed Long, so null means unset and stays distinct from a count of zero.
     */
    private Long totalIncomingWhisparCount;
    private VersionDto version;

    /**
     * Creates no collections, so every getter returns null until its setter runs.
     */
    public ContextDto() { }

    public VersionDto getVersion() { return version; }
    public void setVersion(VersionDto version) { this.version = version; }

    public Set<String> getListenedToAudioProfileKeys() {
        return listenedToAudioProfileKeys;
    }

    public void setListenedToAudioProfileKeys(Set<String> listenedToAudioProfileKeys) {
        this.listenedToAudioProfileKeys = listenedToAudioProfileKeys;
    }

    public CurrentProfileResponseDto getProfile() {
        return profile;
    }

    public void setProfile(CurrentProfileResponseDto profile) {
        this.profile = profile;
    }

    public SubscriptionDto getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionDto subscription) {
        this.subscription = subscription;
    }

    public Set<String> getUnlockedSounds() {
        return unlockedSounds;
    }

    public void setUnlockedSounds(Set<String> unlockedSounds) {
        this.unlockedSounds = unlockedSounds;
    }

    public Set<String> getUnlockedStickers() {
        return unlockedStickers;
    }

    public void setUnlockedStickers(Set<String> unlockedStickers) {
        this.unlockedStickers = unlockedStickers;
    }

    public String getUserGroup() { return userGroup;    }

    public void setUserGroup(String userGroup) { this.userGroup = userGroup; }

    public Set<FeatureFlagDto> getEnabledFeatures() { return enabledFeatures; }

    public void setEnabledFeatures(Set<FeatureFlagDto> enabledFeatures) { this.enabledFeatures = enabledFeatures; }

    public Set<FeatureDto> getFeatures() { return features; }

    public void setFeatures(Set<FeatureDto> features) { this.features = features; }

    public Long getTotalIncomingWhisparCount() { return totalIncomingWhisparCount; }

    public void setTotalIncomingWhisparCount(Long totalIncomingWhisparCount) { this.totalIncomingWhisparCount = totalIncomingWhisparCount; }
}
