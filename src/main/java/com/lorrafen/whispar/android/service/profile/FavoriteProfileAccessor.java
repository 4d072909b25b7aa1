/*
 * Lets generic profile code read and replace the profile inside a favorite entry by delegating
 * straight to the DTO's getter and setter.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.FavoriteDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public final class FavoriteProfileAccessor implements ProfileAccessor<FavoriteDto> {
    @Override
    public final ProfileResponseDto getProfile(FavoriteDto value) {
        return value.getProfile();
    }

    @Override
    public final void setProfile(FavoriteDto value, ProfileResponseDto profile) {
        value.setProfile(profile);
    }
}
