/*
 * Accessor for ProfileHolder that touches the package-private field directly, so it must stay in
 * the same package as the holder.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public final class ProfileHolderAccessor implements ProfileAccessor<ProfileHolder> {
    @Override
    public final ProfileResponseDto getProfile(ProfileHolder value) {
        return value.profile;
    }

    @Override
    public final void setProfile(ProfileHolder value, ProfileResponseDto profile) {
        value.profile = profile;
    }
}
