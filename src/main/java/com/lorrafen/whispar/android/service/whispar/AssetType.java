/*
 * Kinds of asset a send task can carry; buildDto renders only STICKER and SOUND.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.support.annotation.Keep;

@Keep
public enum AssetType {
	STICKER,
	SOUND,
	SUGGESTION_QUESTION,
}
