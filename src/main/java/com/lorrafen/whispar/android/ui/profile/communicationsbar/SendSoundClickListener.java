/*
 * Click listener that asks the adapter to send the one sound it was built for.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

final class SendSoundClickListener implements View.OnClickListener {
    private final SoundsAdapter adapter;
    private final SoundDto sound;

    private SendSoundClickListener(SoundsAdapter adapter, SoundDto sound) {
        this.adapter = adapter;
        this.sound = sound;
    }

    public static View.OnClickListener create(SoundsAdapter adapter, SoundDto sound) {
        return new SendSoundClickListener(adapter, sound);
    }

    @Override
    public void onClick(View v) {
        // SoundsAdapter sets a new listener on each bind, so a recycled row sends the sound it
        // currently shows.
        adapter.sendSound(sound);
    }
}
