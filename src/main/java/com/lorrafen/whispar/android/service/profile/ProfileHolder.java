/*
 * A plain mutable box around one profile. ProfileHolderAccessor reads and writes it through the
 * package-private field.
 */
package com.lorrafen.whispar.android.service.profile;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public class ProfileHolder {
    ProfileResponseDto profile;

    public ProfileHolder(ProfileResponseDto profile) {
        this.profile = profile;
    }
}
