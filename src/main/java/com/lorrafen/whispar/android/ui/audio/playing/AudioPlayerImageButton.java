/*
 * An image view that shows a play, stop or loading icon for one audio source and toggles that
 * source on the shared player when clicked. The three icons are resolved once in the constructor
 * from styled attributes, with bundled fallbacks. updateImage re-reads the player's status
 * directly instead of using the info passed to the callback. It runs on setAudio and on every
 * state change received while attached. In the layout editor the view only shows the play icon and
 * never touches the player.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioPlayer.AudioSource;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;

import javax.inject.Inject;

public class AudioPlayerImageButton extends ImageView implements View.OnClickListener, PlaybackStateListener
{
    @Inject
    AudioPlayer audioManager;

    private Drawable playIcon;

    private Drawable stopIcon;

    private Drawable loadingIcon;

    private AudioSource audio;

    public AudioPlayerImageButton(final Context context, final AttributeSet attrs)
    {

        super(context, attrs);

        // Indexes 0, 1 and 2 of the styleable supply the play, stop and loading icons; a missing
        // one falls back to the bundled drawable.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AudioPlayerImageButton, 0, 0);

        try
        {
            this.playIcon = a.getDrawable(0);
            if (this.playIcon == null) this.playIcon = ContextCompat.getDrawable(context, R.drawable.wl_audio_play);

            this.stopIcon = a.getDrawable(1);
            if (this.stopIcon == null) this.stopIcon = ContextCompat.getDrawable(context, R.drawable.wl_audio_stop);

            this.loadingIcon = a.getDrawable(2);
            if (this.loadingIcon == null) this.loadingIcon = ContextCompat.getDrawable(context, R.drawable.wl_audio_loading);
        }
        finally
        {
            // Recycled in finally so the TypedArray is released even if loading a drawable throws.
            a.recycle();
        }

        if (isInEditMode())
        {
            setImageDrawable(this.playIcon);
            // Returning here leaves audioManager null and sets no click listener, which is why the
            // attach hooks also check edit mode.
            return;
        }

        ApplicationComponentHolder.component.inject(this);

        updateImage();

        setOnClickListener(this);
    }

    @Override
    public void onClick(final View v)
    {
        audioManager.togglePlay(this.audio);
    }

    private void updateImage()
    {
        final AudioSource current = audioManager.status.audio;
        final PlaybackState state = audioManager.status.state;


        // No bound source shows the loading icon; a source other than the one the player holds
        // shows play.
        if (this.audio == null)
            setImageDrawable(loadingIcon);
        else if (!audio.equals(current))
            setImageDrawable(playIcon);
        else
        {
            // For this view's own source, paused, stopped or finished offer play, and playing
            // offers stop.
            switch (state)
            {
                case FINISHED:
                case STOPPED:
                case PAUSED:
                    setImageDrawable(playIcon);
                    break;
                case LOADING:
                    setImageDrawable(loadingIcon);
                    break;
                case PLAYING:
                    setImageDrawable(stopIcon);
                    break;
            }
        }
    }

    @Override
    public final void onStateChanged(final PlaybackInfo info)
    {
        // The passed info is ignored; updateImage reads the player's status again.
        updateImage();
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

    public void setAudio(final AudioSource audio)
    {
        this.audio = audio;
        updateImage();
    }

    public AudioSource getAudio()
    {
        return this.audio;
    }
}
