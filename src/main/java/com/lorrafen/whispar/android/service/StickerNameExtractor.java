/*
 * Stateless singleton Guava Function returning a sticker's name. refreshUnlocked uses this name as
 * the key it checks against the session's unlocked sticker names.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

import com.google.common.base.Function;

final class StickerNameExtractor implements Function<StickerDto,String> {
    private final static StickerNameExtractor INSTANCE = new StickerNameExtractor();

    private StickerNameExtractor() {
    }

    public static Function<StickerDto, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(StickerDto sticker) {
        return sticker.getName();
    }
}
