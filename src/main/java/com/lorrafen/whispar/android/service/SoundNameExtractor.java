/*
 * Stateless singleton Guava Function returning a sound's name. refreshUnlocked uses this name as
 * the key it checks against the unlocked sound names.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

import com.google.common.base.Function;

final class SoundNameExtractor implements Function<SoundDto,String> {
    private final static SoundNameExtractor INSTANCE = new SoundNameExtractor();

    private SoundNameExtractor() {
    }

    public static Function<SoundDto, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(SoundDto sound) {
        return sound.getName();
    }
}
