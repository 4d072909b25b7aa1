/*
 * Stateless singleton Guava Function returning whether a sound needs premium. refreshUnlocked uses
 * it to keep free sounds in the first group even when their name is not unlocked.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

import com.google.common.base.Function;

final class SoundPremiumExtractor implements Function<SoundDto,Boolean> {
    private final static SoundPremiumExtractor INSTANCE = new SoundPremiumExtractor();

    private SoundPremiumExtractor() {
    }

    public static Function<SoundDto, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(SoundDto sound) {
        return sound.isPremiumRequired();
    }
}
