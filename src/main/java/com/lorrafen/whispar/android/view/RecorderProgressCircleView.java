/*
 * Draws a recording's progress as a filled circle split into three coloured segments: before the
 * optimum window, the window itself, and after it. The unrecorded remainder is drawn in a
 * background colour. setDurations turns the three durations into angles that add up to 360
 * degrees. Drawing goes into an offscreen bitmap sized in onSizeChanged, where the centre is then
 * cleared to leave a ring and both edges are outlined. While animating is true, onDraw reads the
 * animation clock and the invalidate task re-posts itself every 15 ms until the elapsed time
 * reaches the total.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lorrafen.whispar.android.R;

/**
 * This View draws a circle that shows the progress of an audio recording.
 *  - The progress is split up into 3 parts which are colored separately
 *    * The various parts can contain each 0 or more milliseconds
 *    * the total duration must be positive
 */
public class RecorderProgressCircleView extends View {

    private Paint outlinePaint;
    private Paint backgroundPaint;
    private Paint[] segmentPaints;
    private Paint clearPaint;

    private RectF arcBounds;
    /**
     * One angle per segment paint, in drawing order; for durations accepted by setDurations they
     * add up to 360.
     */
    private float[] segmentAngles = new float[3];
    /**
     * The offscreen canvas lets the CLEAR paint cut a transparent hole into the bitmap rather than
     * into whatever lies beneath the view.
     */
    private Canvas canvas;
    private Bitmap bitmap;

    private float radius;
    private float innerRadius;

    private float strokeWidth;

    // redraws and reschedules itself while animating
    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (animating) {
                scheduleRedraw();
            }
        }
    };
    public boolean animating = false;
    public long currentTime;
    /**
     * The divisor in toAngle; setDurations guarantees that it is positive.
     */
    private long totalDuration;
    /**
     * Must come from AnimationUtils.currentAnimationTimeMillis, the clock onDraw reads while
     * animating.
     */
    public long startTime;

    public RecorderProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();

        // Converts 2 dp into pixels for the current display density.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2,
                getResources().getDisplayMetrics()
        );

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(res.getColor(R.color.circle_progress_view_outline));
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(res.getColor(R.color.circle_progress_view_background));

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


        Paint minimumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint optimumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint maximumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minimumPaint.setColor(res.getColor(R.color.circle_progress_view_minimum));
        optimumPaint.setColor(res.getColor(R.color.circle_progress_view_optimum));
        maximumPaint.setColor(res.getColor(R.color.circle_progress_view_maximum));

        segmentPaints = new Paint[] {minimumPaint, optimumPaint, maximumPaint};

        // The defaults, a 30 s total with the optimum between 10 s and 20 s, give three equal
        // segments of 120 degrees.
        setDurations(30000, 10000, 20000);
    }

    /**
     * Schedules the next redraw.
     */
    public final void scheduleRedraw() {
        // About 66 redraws per second; the task re-posts itself only while animating stays true.
        postDelayed(invalidateTask, 15);
    }

    public final void setDurations(long total, long optimumStart, long optimumEnd) {
        com.google.common.base.Preconditions.checkArgument(total > 0, "Total duration must be greater than zero.");
        com.google.common.base.Preconditions.checkArgument(optimumStart <= total, "Optimum start must be less or equal than totalDuration");
        com.google.common.base.Preconditions.checkArgument(optimumEnd <= total, "Optimum end must be less or equal than totalDuration");
        com.google.common.base.Preconditions.checkArgument(optimumStart <= optimumEnd, "Optimium start must not be bigger than optimum end");
        totalDuration = total;
        segmentAngles[0] = toAngle(optimumStart);
        segmentAngles[1] = toAngle(optimumEnd - optimumStart);
        segmentAngles[2] = toAngle(total - optimumEnd);
    }

    private float toAngle(long duration) {
        // Float division keeps fractions; for example, 7500 ms of 30000 ms gives 90 degrees.
        return (360 * duration) / (float) totalDuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animating) {
            currentTime = AnimationUtils.currentAnimationTimeMillis();
        }
        long duration = currentTime - startTime;
        // clamp to total duration
        if (duration > totalDuration) {
            // Clamping also clears animating, so the invalidate task stops re-posting after this
            // frame.
            duration = totalDuration;
            animating = false;
        }
        float durationAngle = toAngle(duration);
        float drawn = 0;
        int segment = 0;
        // Fills segments in order until the elapsed angle is covered. For example, 15 s of 30 s
        // gives 180 degrees: all 120 of the first segment, then 60 of the second.
        while (drawn < durationAngle && segment < segmentAngles.length) {
            float segmentAngle = segmentAngles[segment];
            float angle = Math.min(durationAngle - drawn, segmentAngle);
            drawArc(drawn, angle, segmentPaints[segment]);
            drawn += angle;
            segment++;
        }
        float backgroundAngle = 360 - durationAngle;
        drawArc(durationAngle, backgroundAngle, backgroundPaint);

        // draw rings
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;

        // Clearing the inner disc turns the filled wedges into a ring before both outlines are
        // stroked.
        this.canvas.drawCircle(x, y, innerRadius, clearPaint);
        this.canvas.drawCircle(x, y, radius, outlinePaint);
        this.canvas.drawCircle(x, y, innerRadius, outlinePaint);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Leaves room for the outline stroke; the inner edge of the ring sits at two thirds of
        // this radius.
        radius = w / 2f - strokeWidth;
        innerRadius = 2 * (radius / 3f);

        arcBounds = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);

        // Recreated on every size change, so onDraw can only run once the view has been laid out.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * Canvas measures angles from the right, so subtracting 90 makes the arcs start at the top.
     * useCenter set to true draws filled wedges rather than thin arcs.
     */
    private void drawArc(float start, float sweep, Paint paint) {
        // 90 is to start at the top...
        canvas.drawArc(arcBounds, start - 90, sweep, true, paint);
    }

}
