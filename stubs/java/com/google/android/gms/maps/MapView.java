package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Play Services' MapView (not served by any registry here), with only the
 * constructors the app's views call. It shows no map: it fills its area with a plain grey
 * placeholder, drawn in dispatchDraw so that subclasses clipping their children clip it too.
 */
public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(0xFFDDDDDD);
        super.dispatchDraw(canvas);
    }
}
