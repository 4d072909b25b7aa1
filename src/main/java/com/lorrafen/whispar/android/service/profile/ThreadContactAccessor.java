/*
 * Treats a thread's contact as its profile, with reads and writes going through getContact and
 * setContact on the thread DTO.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadDto;

public final class ThreadContactAccessor implements ProfileAccessor<ThreadDto> {
    @Override
    public final ProfileResponseDto getProfile(ThreadDto value) {
        return value.getContact();
    }

    @Override
    public final void setProfile(ThreadDto value, ProfileResponseDto profile) {
        value.setContact(profile);
    }
}
