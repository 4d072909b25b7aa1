/*
 * Records which of three profile attributes changed, together with the profile to which the change
 * applies. A diff is built either from an explicit list of fields or by comparing an older profile
 * with a newer snapshot. isSameUser matches the stored profile to another by key.
 */
package com.lorrafen.whispar.android.model;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.EnumSet;

public final class ProfileDiff {

    public EnumSet<ProfileField> changed;

    public ProfileResponseDto profile;

    public ProfileDiff(ProfileResponseDto profile, ProfileField... changed ) {
        this.changed = EnumSet.noneOf(ProfileField.class);
        this.profile = profile;
        // Because an EnumSet holds each field once, duplicates collapse and no arguments gives an
        // empty set.
        this.changed.addAll(Arrays.asList(changed));
    }

    public ProfileDiff(ProfileResponseDto base, ProfileResponseDto snapshot) {
        this.changed = EnumSet.noneOf(ProfileField.class);
        // The newer snapshot becomes the stored profile, so it reflects the state after the
        // change.
        this.profile = snapshot;
        if (base.isAvailable() != snapshot.isAvailable()) {
            changed.add(ProfileField.AVAILABILITY);
        }

        if (base.isClearImageAllowed() != snapshot.isClearImageAllowed()) {
            changed.add(ProfileField.CLEAR_IMAGE_ALLOWED);
        }

        // Objects.equal treats two null main images as equal, so a change is recorded only when
        // exactly one is null or they differ.
        if (! Objects.equal(base.getFullGallery().getMainProfileImage(), snapshot.getFullGallery().getMainProfileImage())) {
            changed.add(ProfileField.MAIN_PROFILE_IMAGE);
        }
    }

    public final boolean isSameUser(PublicProfileData profile) {
        // A null profile never matches, and otherwise the two keys are compared with equals.
        return profile != null && profile.getKey().equals(this.profile.getKey());
    }

    public enum ProfileField {AVAILABILITY, CLEAR_IMAGE_ALLOWED, MAIN_PROFILE_IMAGE}
}
