package com.lorrafen.whispar.android.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root frame of the main screen and its tab pages: it takes the system window insets (status and
 * navigation bar) as its padding, so the content stays clear of them.
 */
public class SystemWindowFrameLayout extends FrameLayout {

    public SystemWindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
