/*
 * A text view that acts as a play/stop toggle for one audio source and shows the shared player's
 * state through custom drawable states. Clicks go through AudioPlayerButtonClickListener to the
 * player's togglePlay. While the view is attached, the player calls back through onStateChanged.
 * Each update recomputes playbackState and asks Android to rebuild the drawable state, and
 * onCreateDrawableState adds exactly one of idle, loading or playing. In the layout editor the
 * player is never injected or touched.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;

import javax.inject.Inject;

public class AudioPlayerButton extends TextView implements PlaybackStateListener
{
    @Inject
    AudioPlayer audioManager;

    @Inject
    AudioSourceFactory eventBus;

    @Inject
    ListenedProfileTracker progressSource;

    AudioPlayer.AudioSource audio;

    private PlaybackState playbackState = null;

    public AudioPlayerButton(final Context context, final AttributeSet attrs)
    {

        this(context, attrs, R.attr.audioPlayerButtonStyle);
    }

    public AudioPlayerButton(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Injection is skipped in edit mode, so audioManager stays null there; the attach and
        // detach hooks repeat the same check for that reason.
        if (!isInEditMode()) ApplicationComponentHolder.component.inject(this);

        // Starts with playbackState null, so the first drawable state built is idle.
        updateState(null);

        setClickable(true);
        setOnClickListener(AudioPlayerButtonClickListener.create(this));
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode()) audioManager.addListener(this);

    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (!isInEditMode()) audioManager.removeListener(this);
    }

    public void setAudio(final AudioPlayer.AudioSource audio)
    {
        this.audio = audio;
        // Checks against the player's current status so a view bound to a source that is already
        // playing shows it at once, without waiting for the next callback.
        updateState(audioManager.status);
    }

    @Override
    public final void onStateChanged(final PlaybackInfo info)
    {
        updateState(info);
    }

    @Override
    protected int[] onCreateDrawableState(final int extraSpace)
    {
        // Asks for one extra slot, which the single state merged below fills.
        final int[] states = super.onCreateDrawableState(extraSpace + 1);

        int stateToAdd = R.attr.state_audio_idle;

        // A null state, and any state other than LOADING or PLAYING (such as PAUSED or STOPPED),
        // falls through to idle.
        if (playbackState != null)
        {
            switch (playbackState)
            {
                case LOADING:
                    stateToAdd = R.attr.state_audio_loading;
                    break;
                case PLAYING:
                    stateToAdd = R.attr.state_audio_playing;
                    break;
            }
        }

        mergeDrawableStates(states, new int[]{stateToAdd});

        return states;
    }

    private void updateState(final PlaybackInfo info)
    {
        // Only info about this view's own source sets the state; info about any other source, or a
        // missing source, resets it to idle.
        if (audio != null && info != null && audio.equals(info.audio))
            this.playbackState = info.state;
        else
            this.playbackState = null; //default state

        refreshDrawableState();
    }
}
