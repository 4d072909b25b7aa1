/*
 * Long-click listener that previews one sound through the adapter that created it.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

final class PreviewSoundLongClickListener implements View.OnLongClickListener {
    private final SoundsAdapter adapter;
    private final SoundDto sound;

    private PreviewSoundLongClickListener(SoundsAdapter adapter, SoundDto sound) {
        this.adapter = adapter;
        this.sound = sound;
    }

    public static View.OnLongClickListener create(SoundsAdapter adapter, SoundDto sound) {
        return new PreviewSoundLongClickListener(adapter, sound);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns previewSound's result, which is always true. Android therefore treats the long
        // press as consumed and does not also deliver a click that would send the sound.
        return adapter.previewSound(sound);
    }
}
