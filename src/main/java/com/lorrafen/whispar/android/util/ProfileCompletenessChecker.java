/*
 * Answers questions about the signed-in user's own profile, read from the session context, and
 * about other profiles passed in. Completion combines each field's presence, counting pending
 * upload tasks as present, with its review state. Missing fields are reported in a fixed order so
 * a caller can act on the first one. Other methods check premium status, unlocked items, credits,
 * features and timestamp-based flags.
 */
package com.lorrafen.whispar.android.util;

import at.lorrafen.t4d.shared.user.dto.configuration.FeatureDto;
import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ReviewStateDto;

import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileCompletenessChecker {

    private static final Logger LOG = LoggerFactory.getLogger(ProfileCompletenessChecker.class);

    TaskManager taskManager;
    AppContextManager profileSession;

    public enum ProfileCompletionState {
        MISSING_AUDIO_PROFILE,
        MISSING_PROFILE_IMAGE,
        MISSING_FIRST_NAME,
        COMPLETE
    }

    /**
     * Only the flags come from the given profile; the missing fields are always those of the
     * current session profile. With the CONTACTABLE_WITH_INCOMPLETE_PROFILE flag the result is
     * COMPLETE regardless.
     */
    public ProfileCompletionState getCompletionState(final ProfileResponseDto profile) {
        if (ArrayUtils.contains(profile.getFlags(), ProfileFlagDto.CONTACTABLE_WITH_INCOMPLETE_PROFILE))
            return ProfileCompletionState.COMPLETE;
        Set<ProfileCompletionState> missingFields = getMissingFields();

        // The set keeps insertion order, so the first entry wins: with image and audio both
        // missing this returns MISSING_PROFILE_IMAGE.
        if (missingFields.size() > 0)
            return missingFields.iterator().next();
        else
            return ProfileCompletionState.COMPLETE;
    }

    public Set<ProfileCompletionState> getMissingFields() {
        final Set<ProfileCompletionState> missingFields = new LinkedHashSet<>();

        // A field counts as missing only if it is absent and still NOT_REVIEWED; any other review
        // state leaves it out.
        if (!hasFirstName() && getCurrentProfile().getFirstNameReviewState() == ReviewStateDto.NOT_REVIEWED)
            missingFields.add(ProfileCompletionState.MISSING_FIRST_NAME);

        if (!hasMainImage() && getCurrentProfile().getMainImageReviewState() == ReviewStateDto.NOT_REVIEWED)
            missingFields.add(ProfileCompletionState.MISSING_PROFILE_IMAGE);

        if (!hasAudioProfile() && getCurrentProfile().getAudioProfileReviewState() == ReviewStateDto.NOT_REVIEWED)
            missingFields.add(ProfileCompletionState.MISSING_AUDIO_PROFILE);

        return missingFields;
    }

    public static boolean isAcceptanceWithdrawn(final ProfileResponseDto profile) {
        // True when an earlier acceptance exists but the current one is cleared.
        return profile.getWasAcceptedAt() != null && profile.getAcceptedAt() == null;
    }

    public static boolean isHidden(final ProfileResponseDto profile) {
        return profile.getHiddenAt() != null;
    }

    public static boolean isBlocked(final ProfileResponseDto profile) {
        return profile.getWasBlockedAt() != null;
    }

    public boolean hasUnreviewedFields() {
        return getCurrentProfile().getFirstNameReviewState() == ReviewStateDto.NOT_REVIEWED ||
                getCurrentProfile().getMainImageReviewState() == ReviewStateDto.NOT_REVIEWED ||
                getCurrentProfile().getAudioProfileReviewState() == ReviewStateDto.NOT_REVIEWED;
    }

    public boolean hasUnlockedItems() {
        // && binds tighter than ||, so each list is null-checked before its size is read. Stickers
        // count from one, but sounds only from two, so a single unlocked sound gives false.
        return ProfileChecks.isPremium(getCurrentProfile()) ||
                profileSession.context.getUnlockedStickers() != null && profileSession.context.getUnlockedStickers().size() > 0 ||
                profileSession.context.getUnlockedSounds() != null && profileSession.context.getUnlockedSounds().size() > 1;
    }

    /**
     * @return True if the current profile has an audio profile or an audio upload is pending.
     */
    public boolean hasAudioProfile() {
        return getCurrentProfile().getAudioProfile() != null ||
                taskManager.getTasksByTag("uploadAudio").size() > 0;
    }

    public boolean hasMainImage() {
        // As with audio, a queued uploadNewPicture task counts as having a main image, so the
        // check passes while the upload is pending.
        return getCurrentProfile().getFullGallery().getMainProfileImage() != null ||
                taskManager.getTasksByTag("uploadNewPicture").size() > 0;
    }

    public boolean hasCredits() {
        // Zero or negative credits give false.
        return getCurrentProfile().getCredits() > 0;
    }

    public boolean hasFirstName() {
        return getCurrentProfile().getFirstName() != null;
    }

    public CurrentProfileResponseDto getCurrentProfile() {
        return profileSession.context.getProfile();
    }

    public boolean hasFeature(FeatureDto feature) {
        // A null feature set counts as having no features.
        return profileSession.context.getFeatures() != null && profileSession.context.getFeatures().contains(feature);
    }

    /**
     * Outcome of the own-profile checks before a call, in the order ProfileActionHandler runs them.
     */
    public enum ProfileStatusCodes {
        MISSING_FIRST_NAME,
        MISSING_AUDIO_PROFILE,
        MISSING_PROFILE_IMAGE,
        NOT_PREMIUM,
        CALLABLE
    }
}
