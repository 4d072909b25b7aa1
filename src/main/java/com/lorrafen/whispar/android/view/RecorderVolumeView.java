/*
 * Draws a level meter as a grid of rounded bars, 18 columns by 8 rows, with each column lit from
 * the bottom up by its value in levels. Callers fill amplitudes, may call mirrorHalf to copy the
 * left half onto the right, then call computeLevels to turn amplitudes into lit-bar counts; an
 * amplitude of 1 lights all 8 rows. onSizeChanged fills barRects, which onDraw reads. Height
 * follows width at a ratio of 1 to 2.7 unless the parent fixes it. A hidden tap counter cycles the
 * public algorithm value.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.lorrafen.whispar.android.R;

import java.util.Arrays;

public class RecorderVolumeView extends View {

    /**
     * The array fields below are sized from these two values when the view is constructed.
     */
    private int columnCount = 18;
    public int rowCount = 8;

    private Paint backgroundPaint;
    private Paint[] segmentPaints = new Paint[rowCount];

    public int[] levels = new int[columnCount];
    public float[] amplitudes = new float[columnCount];
    public float[] targets = new float[columnCount];

    private float columnGap;
    private float rowGap;
    private float barWidth;
    private float barHeight;
    private float cornerRadius;

    private RectF[][] barRects = new RectF[columnCount][rowCount];

    private int clicksRemaining = 5;
    public int algorithm = 0;

    public RecorderVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint purplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        purplePaint.setColor(resources.getColor(R.color.volume_view_purple));
        orangePaint.setColor(resources.getColor(R.color.volume_view_orange));
        greenPaint.setColor(resources.getColor(R.color.volume_view_green));
        backgroundPaint.setColor(resources.getColor(R.color.volume_view_background));

        // Rows count from the top: rows 0 to 1 are purple, 2 to 3 orange and 4 to 7 green, so a
        // rising level lights green first and the top purple rows last.
        for (int i=0; i<rowCount; i++) {
            if (i < 2) {
                segmentPaints[i] = purplePaint;
            } else if (i < 4) {
                segmentPaints[i] = orangePaint;
            } else {
                segmentPaints[i] = greenPaint;
            }
        }

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first five taps are swallowed. Each tap after that advances algorithm
                // through 0, 1, 2, 3 and back to 0, zeroing amplitudes and levels and showing the
                // new number.
                if(clicksRemaining > 0) {
                    clicksRemaining--;
                } else {

                    algorithm = (algorithm + 1) % 4;
                    Arrays.fill( amplitudes, 0f );
                    Arrays.fill( levels, 0 );

                    Toast.makeText( getContext(), "algo " + algorithm, Toast.LENGTH_SHORT ).show();
                }

            }
        });

    }

    /**
     * Pulls current to within deltaTime of target, then caps its magnitude at abs(maxAccel). For
     * example, current 5, target 1, deltaTime 0.5 and maxAccel 2 give 1.5; current 0 and target 3
     * give 2.5, capped to 2. An equal current is returned unclamped.
     */
    public static double moveTowards(double current, double target, double maxAccel, double deltaTime) {
        if (current > target) {
            current = Math.min(target + deltaTime, current);
        } else if (current < target) {
            current = Math.max(target - deltaTime, current);
        } else {
            return current;
        }

        // clamp abs(max)
        if (Math.abs(current) > Math.abs(maxAccel)) {
            current = (current > 0.0 ? maxAccel : -maxAccel);
        }

        return current;
    }

    public final void mirrorHalf() {
        // The right half copies the left half in reverse; with 18 columns, amplitudes[9] takes
        // amplitudes[8] and amplitudes[17] takes amplitudes[0].
        for (int i = amplitudes.length / 2; i < amplitudes.length; i++) {
            amplitudes[i] = amplitudes[amplitudes.length - (i + 1)];
        }
    }

    public final void computeLevels() {
        for (int i = 0; i < amplitudes.length; i++) {
            // Rounds to the nearest bar count: with 8 rows, 0.3 gives round(2.4) = 2 lit bars and
            // 0.5 gives 4, while a negative amplitude lights none.
            levels[i] = Math.round(rowCount * amplitudes[i]);
        }
    }

    @Override
    protected void onSizeChanged(int currentWidth, int currentHeight, int previousWidth, int previousHeight) {
        super.onSizeChanged(currentWidth, currentHeight, previousWidth, previousHeight);

        // The gaps are 2 dp between columns and 3 dp between rows, converted to pixels for the
        // current display density.
        columnGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        rowGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

        // Bars share what is left after the gaps; for example, a height of 160 px with 3 px row
        // gaps gives (160 - 21) / 8 = 17.375 px per bar.
        barHeight = (currentHeight - ((rowCount - 1) * rowGap)) / rowCount;
        barWidth = (currentWidth - ((columnCount - 1) * columnGap)) / columnCount;

        cornerRadius = barHeight/3f;

        for (int i = 0; i < columnCount; i++) {
            float startX = i * (barWidth + columnGap);
            for (int j = 0; j < rowCount; j++) {
                float startY = j * (barHeight + rowGap);


                RectF rect = new RectF(startX, startY, startX + barWidth, startY + barHeight);
                barRects[i][j] = rect;
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Width follows the parent's spec through getDefaultSize, and height is then derived from
        // it.
        int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = 0;

        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                // please, be exact.
                height = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // scale down, but not above the available size
                height = Math.min((int) (desiredWidth / 2.7), specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                // scale down.
                height = (int) (desiredWidth / 2.7);
                break;
        }

        setMeasuredDimension(desiredWidth, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int col = 0; col < columnCount; col++) {

            int currentAmountOfLightBars = levels[col];

            for (int row = 0; row < rowCount; row++) {
                // A row is lit when rowCount - row is at most the column's level; with level 3 and
                // 8 rows, rows 5, 6 and 7 are lit and the rest use backgroundPaint.
                Paint paint = (rowCount - row <= currentAmountOfLightBars)
                        ? segmentPaints[row]
                        : backgroundPaint;
                canvas.drawRoundRect(barRects[col][row], cornerRadius, cornerRadius, paint);
            }
        }
    }
}
