package com.lorrafen.whispar.android.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Utility to determine padding widths
 */
public final class SpacingCalculator {

    private Context context;

    public SpacingCalculator(Context context) {
        this.context = context;
    }

    /**
     * Calculates the horizontal spacing between the columns of the image grid, spreading the width
     * that is left over after the full cells across the columns.
     *
     * @return Padding width in pixels
     */
    public static int calculateSpacing(
        float columnWidth,
        float paddingWidth) {

        // Screen width plus two thirds of a column
        float totalWidth = Resources.getSystem().getDisplayMetrics().widthPixels + (2.0f * columnWidth / 3.0f);
        // Example: a 1080 px screen, column 300, padding 10. Total is 1280 and cell is 310, so the
        // remainder is 1270 % 310 = 30.
        float cellSize = columnWidth + paddingWidth;

        // Calculate remaining space in padding other than full paddings
        float remainingPadding = (totalWidth - paddingWidth) % cellSize;

        // Number of cells fitting into the total width
        float fullCells = totalWidth / cellSize;

        // fullCells is not floored (1280 / 310 ≈ 4.13), so 30 / 5.13 + 10 ≈ 15.85, which rounds to
        // 16.
        float padding = (remainingPadding / (fullCells + 1)) + paddingWidth;

        return Math.round(padding);
    }
}
