/*
 * Lists four asset kinds as plain constants with no attached data.
 */
package at.lorrafen.t4d.shared.user.dto.asset;

public enum AssetTypeDto {
    STICKER,
    SOUND,
    SUGGESTION_QUESTION,
    BLOCK
}
