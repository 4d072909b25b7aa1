/*
 * Picasso transformation that returns a larger transparent bitmap. The source is drawn centred
 * over a coloured, blurred copy of its alpha shape, which gives it a glow. The source bitmap is
 * recycled, so only the new bitmap leaves this method.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.squareup.picasso.Transformation;

public final class GlowTransformation implements Transformation {

    @Override
    public final Bitmap transform(final Bitmap src) {
        // This is the total extra width and height, split evenly by the centring below. For
        // example, a 300x300 source gives a 500x500 result with the source drawn at (100, 100).
        final int glowWidth = 200;
        final Bitmap bitmap = Bitmap.createBitmap(src.getWidth() + glowWidth, src.getHeight() + glowWidth,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

        final Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
        final Bitmap glow = src.extractAlpha(paint, new int[2]);

        final Paint glowPaint = new Paint();
        // An alpha-only bitmap is drawn in the paint's colour, so this colour is the glow tint.
        glowPaint.setColor(0xFFF39C77);

        int left = (canvas.getWidth() - src.getWidth()) / 2;
        int top = (canvas.getHeight() - src.getHeight()) / 2;

        // the blurred alpha is drawn slightly up and left of the source
        canvas.drawBitmap(glow, left - 44, top - 44, glowPaint);
        // The glow mask has been drawn and is not needed again, so its memory is released right
        // away.
        glow.recycle();

        canvas.drawBitmap(src, left, top, null);
        src.recycle();
        return bitmap;
    }

    @Override
    public final String key() {
        // Picasso uses this key in its cache keys, so it must stay constant and differ from other
        // transformations' keys.
        return "t4d.transformation.glow";
    }
}
