/*
 * Reads and replaces a suggestion's profile through its getter and setter, so suggestions can be
 * handled by the generic profile code.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;

public final class SuggestionProfileAccessor implements ProfileAccessor<SuggestionDto> {
    @Override
    public final ProfileResponseDto getProfile(SuggestionDto value) {
        return value.getProfile();
    }

    @Override
    public final void setProfile(SuggestionDto value, ProfileResponseDto profile) {
        value.setProfile(profile);
    }
}
