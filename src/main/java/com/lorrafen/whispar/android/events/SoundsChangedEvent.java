package com.lorrafen.whispar.android.events;

/**
 * Bus event: the list of sounds changed; AssetCatalog posts it after reloading them.
 */
public final class SoundsChangedEvent {
}
