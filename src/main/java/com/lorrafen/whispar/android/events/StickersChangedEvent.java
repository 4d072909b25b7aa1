package com.lorrafen.whispar.android.events;

/**
 * Bus event: the list of stickers changed; AssetCatalog posts it after reloading them.
 */
public final class StickersChangedEvent {
}
