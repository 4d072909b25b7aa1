/*
 * Two predicates over a profile's public data, one for premium status and one for the UNBLOCKABLE
 * flag.
 */
package com.lorrafen.whispar.android.util;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadOnlyProfileData;

public final class ProfileChecks {
    public static boolean isPremium(PublicReadOnlyProfileData profile) {
        // A null premium type counts as not premium, the same as NONE.
        return profile.getPremiumType() != null && profile.getPremiumType() != PremiumTypeDto.NONE;
    }

    public static boolean isUnblockable(PublicReadOnlyProfileData profile) {
        // A null flags array gives false through ArrayUtils.
        return ArrayUtils.contains(profile.getFlags(), ProfileFlagDto.UNBLOCKABLE);
    }
}
