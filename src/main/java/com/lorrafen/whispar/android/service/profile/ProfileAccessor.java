/*
 * Abstracts reading and writing the profile embedded in a value of type T.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public interface ProfileAccessor<T> {
    ProfileResponseDto getProfile(T object);

    void setProfile(T object, ProfileResponseDto profile);
}
