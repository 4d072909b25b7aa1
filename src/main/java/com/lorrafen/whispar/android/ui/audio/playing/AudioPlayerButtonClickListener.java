/*
 * Click listener that forwards each click on an AudioPlayerButton to the player's togglePlay,
 * reading the button's audio at click time so later setAudio calls take effect.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import android.view.View;

final class AudioPlayerButtonClickListener implements View.OnClickListener
{
    private final AudioPlayerButton button;

    @Override
    public final void onClick(final View v)
    {
        button.audioManager.togglePlay(button.audio);
    }

    private AudioPlayerButtonClickListener(final AudioPlayerButton button)
    {
        this.button = button;
    }

    public static View.OnClickListener create(final AudioPlayerButton button)
    {
        return new AudioPlayerButtonClickListener(button);
    }
}
