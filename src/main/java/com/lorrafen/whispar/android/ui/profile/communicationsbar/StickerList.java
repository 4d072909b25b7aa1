/*
 * An ArrayList of StickerDto that adds no members of its own.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;

import java.util.ArrayList;

public class StickerList extends ArrayList<StickerDto> {
}
