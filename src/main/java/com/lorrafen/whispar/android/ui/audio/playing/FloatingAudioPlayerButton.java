/*
 * A floating action button that plays or stops one audio source and can hide itself while no
 * source is set. The constructor styles the button and wires clicks to togglePlayback, which calls
 * the shared player directly. While the view is attached, the player reports back through
 * onStateChanged. playbackState then decides which of the play, stop or loading icons updateIcon
 * shows. setAudio syncs visibility and state from the player's status at the moment of binding.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioPlayer.AudioSource;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

public class FloatingAudioPlayerButton extends com.software.shell.fab.ActionButton implements PlaybackStateListener
{
    private static Logger LOG = LoggerFactory.getLogger(FloatingAudioPlayerButton.class);

    @Inject
    AudioPlayer audioManager;

    @Inject
    ListenedProfileTracker progressSource;

    @Inject
    AudioSourceFactory eventBus;

    protected AudioSource audio;

    protected PlaybackState playbackState;

    /**
     * When true, visibility follows whether a source is set; when false the button is always
     * visible.
     */
    private boolean autoChangingVisibility = true;

    public FloatingAudioPlayerButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setButtonColor(ContextCompat.getColor(context, R.color.purple));
        this.setButtonColorPressed(ContextCompat.getColor(context, R.color.purple));
        this.setButtonColorRipple(ContextCompat.getColor(context, R.color.purple_dark));

        this.setShadowRadius(4f);
        this.setShadowYOffset(3f);

        this.setHideAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_scale_down));
        this.setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_scale_up));

        this.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(final View v)
            {
                togglePlayback();
            }
        });

        // Injection and the first sync happen only outside the layout editor, so audioManager is
        // null there and the attach hooks check again.
        if (!isInEditMode())
        {
            ApplicationComponentHolder.component.inject(this);
            updateIcon();
            updateVisibility();
        }
    }

    /**
     * Takes effect at the next updateVisibility call, which setAudio makes; setting the flag alone
     * does not change visibility.
     */
    public void setAutoChangingVisibility(final boolean b)
    {
        this.autoChangingVisibility = b;
    }

    public void setAudio(AudioSource audio)
    {
        this.audio = audio;

        updateVisibility();

        // A source the player is not currently holding starts as STOPPED, which shows the play
        // icon.
        final PlaybackInfo status = audioManager.status;
        if (status != null && status.audio != null && status.audio.equals(audio))
            playbackState = status.state;
        else
            playbackState = PlaybackState.STOPPED;

        updateIcon();
    }

    private void updateVisibility()
    {
        if (autoChangingVisibility)
        {
            // GONE rather than INVISIBLE, so an unbound button takes no layout space.
            if (audio == null)
                setVisibility(GONE);
            else
                setVisibility(VISIBLE);
        }
        else
        {
            setVisibility(VISIBLE);
        }
    }


    public final void togglePlayback()
    {
        // With no source bound a click does nothing.
        if (audio != null)
            if (!audio.equals(audioManager.status.audio))
                audioManager.play(audio);
            else
            {
                switch (audioManager.status.state)
                {
                    case STOPPED:
                    case PAUSED:
                    case FINISHED:
                        audioManager.play(audio);
                        break;
                    // Loading is treated like playing, so a click during loading also calls stop.
                    case PLAYING:
                    case LOADING:
                        audioManager.stop();
                        break;
                }
            }
    }

    @Override
    public final void onStateChanged(final PlaybackInfo info)
    {
        // Info about another source resets the state to null, which updateIcon draws as play.
        if (!info.audio.equals(audio))
            playbackState = null;
        else
            playbackState = info.state;

        updateIcon();
    }

    protected final void updateIcon()
    {
        // null counts as idle and shows the play icon.
        if (playbackState == null)
        {
            setImageResource(R.drawable.fab_play);
        }
        else
        {
            switch (playbackState)
            {
                case STOPPED:
                case PAUSED:
                case FINISHED:
                    setImageResource(R.drawable.fab_play);
                    break;
                case PLAYING:
                    setImageResource(R.drawable.fab_stop);
                    break;
                case LOADING:
                    setImageResource(R.drawable.fab_loading);
                    break;
            }
        }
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
}
