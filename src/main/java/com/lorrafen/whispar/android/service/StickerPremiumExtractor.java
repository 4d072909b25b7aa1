/*
 * Stateless singleton Guava Function returning whether a sticker needs premium. refreshUnlocked
 * uses it to keep free stickers in the first group even when their name is not unlocked.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

import com.google.common.base.Function;

final class StickerPremiumExtractor implements Function<StickerDto,Boolean> {
    private final static StickerPremiumExtractor INSTANCE = new StickerPremiumExtractor();

    private StickerPremiumExtractor() {
    }

    public static Function<StickerDto, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(StickerDto sticker) {
        return sticker.isPremiumRequired();
    }
}
