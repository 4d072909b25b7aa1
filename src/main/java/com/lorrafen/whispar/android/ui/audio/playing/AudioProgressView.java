/*
 * Draws a row of vertical bars as a waveform-like picture for one audio source and highlights the
 * bar matching the playback position. Bar heights come from MD5 digests of the source's URL, not
 * from the audio data, so the same URL always yields the same shape. onLayout fixes the bar count
 * and width from the view width, and computeBars fills the heights. Progress callbacks from the
 * player move activeBarIndex, and state callbacks clear it once this source is no longer playing
 * or paused. onDraw paints a background bar and a foreground bar at each index.
 */
package com.lorrafen.whispar.android.ui.audio.playing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.common.base.Charsets;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioPlayer.AudioSource;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackProgressListener;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class AudioProgressView extends View implements PlaybackProgressListener, PlaybackStateListener
{
    @Inject
    AudioPlayer audioManager;

    private int barCount;

    private float barWidth;

    private float barSpacing;

    private float barMaxHeight;

    /**
     * -1 means no bar is highlighted.
     */
    private int activeBarIndex = -1;

    /**
     * Allocated in computeBars; onDraw only indexes it below barCount, which stays 0 until the
     * first layout.
     */
    private float[] barHeights;

    private AudioSource audio;

    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint activeForegroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int barForegroundColor;

    private int barBackgroundColor;

    private int barActiveForegroundColor;

    public AudioProgressView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AudioPlayerProgress, 0, 0);

        try
        {
            // Index 0 is the foreground colour, 2 the background and 1 the active bar, each with a
            // colour resource fallback.
            barForegroundColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.purple));
            barBackgroundColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.gray_background_color_dark));
            barActiveForegroundColor = a.getColor(1, ContextCompat.getColor(getContext(), R.color.purple_light));
        }
        finally
        {
            a.recycle();
        }

        applyColors();

        if (!isInEditMode()) ApplicationComponentHolder.component.inject(this);
    }

    private void applyColors()
    {
        backgroundPaint.setColor(barBackgroundColor);
        foregroundPaint.setColor(barForegroundColor);
        activeForegroundPaint.setColor(barActiveForegroundColor);

        invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width is marked -1 so it can be derived from the height below.
        int width = (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) ? widthSize : -1;

        // Height defaults to one seventh of the width (350 px wide gives 50 px), or 40 dp when the
        // width is unbounded, and is capped by any AT_MOST limit.
        if (heightMode != MeasureSpec.EXACTLY)
        {
            final int desiredHeight;
            if (width != -1) desiredHeight = widthSize / 7;
            else
                desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

            if (heightMode == MeasureSpec.AT_MOST)
                heightSize = Math.min(desiredHeight, heightSize);
            else
                heightSize = desiredHeight;
        }

        // An unbounded width becomes seven times the height, keeping the 7:1 shape.
        if (width == -1)
            width = heightSize * 7;

        setMeasuredDimension(width, heightSize);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputed only when the bounds change, since it regenerates every bar height.
        if (changed)
        {
            final int w = right - left;

            final float oBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
            barSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

            barMaxHeight = bottom - top;

            // Fits as many 7 dp bars with 3 dp gaps as possible; spacing is added to w because n
            // bars need only n-1 gaps. At density 1 and w = 100: (100+3)/(7+3) gives 10 bars.
            barCount = (int) (((float) w + barSpacing) / (oBarWidth + barSpacing));
            // Stretches the bars to use the leftover width: (100 - 9*3)/10 = 7.3 px each.
            barWidth = ((float) w - ((barCount - 1) * barSpacing)) / (float) barCount;

            computeBars();
        }
    }

    private void computeBars()
    {
        barHeights = new float[barCount];

        if (audio != null)
        {

            try
            {
                byte[] hash = new byte[0];
                final MessageDigest md5 = MessageDigest.getInstance("MD5");

                for (int i = 0, offset = 0; i < barHeights.length; i++)
                {

                    // digest() resets the MessageDigest, so every 16 bars a new 16-byte block
                    // hashes the URL with one more leading character dropped.
                    if (i % 16 == 0)
                    {
                        md5.update(audio.url.toString().substring(offset++).getBytes(Charsets.UTF_8));
                        hash = md5.digest();
                    }

                    // Shifts a signed byte from -128..127 to 0..255 and scales it to the view
                    // height; byte -28 gives 100/256 of barMaxHeight.
                    barHeights[i] = (barMaxHeight * (float) (hash[i % 16] + 128)) / 256.0f;

                    // Averages with the already smoothed previous bar, giving a running blend that
                    // softens jumps between neighbours.
                    if (i > 0)
                        barHeights[i] = (barHeights[i - 1] + barHeights[i]) / 2.0f;
                }
            }
            catch (final NoSuchAlgorithmException e)
            {

            }
        }

        // Also redraws with no source bound, when every height stays zero and only background bars
        // show.
        invalidate();
    }

    @Override
    public final void onProgress(final PlaybackInfo info, final long position, final long duration)
    {

        // Progress while no source is bound, or for another source, clears the highlight without
        // forcing a redraw.
        if (audio == null)
        {
            activeBarIndex = -1;
            return;
        }

        if (!audio.equals(info.audio))
        {
            activeBarIndex = -1;
            return;
        }

        // Scales the position to a bar index and clamps it to the last bar. With 10 bars at 30 s
        // of 60 s this gives floor(10/60*30) = 5; position equal to duration would give 10, which
        // becomes 9.
        final int newActiveBarIndex = Math.min(barCount - 1, (int) Math.floor(((float) barCount / (float) duration) * (float) position));

        // Invalidates only when the highlighted bar actually moves, not on every progress tick.
        if (newActiveBarIndex != activeBarIndex)
        {
            activeBarIndex = newActiveBarIndex;
            invalidate();
        }

    }

    @Override
    public final void onStateChanged(final PlaybackInfo info)
    {

        // With nothing highlighted there is nothing to clear.
        if (activeBarIndex == -1)
            return;

        // Keeps the highlight only while this view's source is playing or paused; any other state
        // or source removes it.
        if (audio == null || !audio.equals(info.audio) || (info.state != PlaybackState.PLAYING && info.state != PlaybackState.PAUSED))
        {
            activeBarIndex = -1;
            invalidate();
        }

    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        float x = 0;

        for (int i = 0; i < barCount; i++)
        {
            // Only the bar at activeBarIndex uses the active colour; -1 matches no bar.
            final Paint paint = (i == activeBarIndex) ? activeForegroundPaint : foregroundPaint;

            // The full-height background goes first, then the foreground bar grows up from the
            // bottom edge over it.
            canvas.drawRect(x, 0, x + barWidth, barMaxHeight, backgroundPaint);
            canvas.drawRect(x, barMaxHeight - barHeights[i], x + barWidth, barMaxHeight, paint);
            x += barWidth + barSpacing;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode())
        {
            // Both listener kinds are registered together here and removed together on detach.
            audioManager.addProgressListener(this);
            audioManager.addListener(this);
        }

    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (!isInEditMode())
        {
            audioManager.removeProgressListener(this);
            audioManager.removeListener(this);
        }
    }

    public void setAudio(final AudioSource audio)
    {
        // Drops the previous source's highlight before the bars are regenerated for the new one.
        this.activeBarIndex = -1;
        this.audio = audio;
        computeBars();
    }

    public int getBarActiveForegroundColor()
    {
        return barActiveForegroundColor;
    }

    public int getBarBackgroundColor()
    {
        return barBackgroundColor;
    }

    public int getBarForegroundColor()
    {
        return barForegroundColor;
    }

    public void setBarBackgroundColor(int color)
    {
        this.barBackgroundColor = color;
        // Each colour setter reapplies all three Paints and invalidates.
        applyColors();
    }

    public void setBarForegroundColor(int color)
    {
        this.barForegroundColor = color;
        applyColors();
    }

    public void setBarActiveForegroundColor(int color)
    {
        this.barActiveForegroundColor = color;
        applyColors();
    }
}
