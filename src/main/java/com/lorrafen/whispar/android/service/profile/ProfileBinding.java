/*
 * Pairs a value with the accessor that knows where its profile lives, so callers can fetch that
 * profile without knowing the type.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public final class ProfileBinding<T> {
    public final T value;
    public final ProfileAccessor<T> accessor;

    public ProfileBinding(T value, ProfileAccessor<T> accessor) {
        this.value = value;
        this.accessor = accessor;
    }

    public final ProfileResponseDto getProfile() {
        return this.accessor.getProfile(this.value);
    }
}
