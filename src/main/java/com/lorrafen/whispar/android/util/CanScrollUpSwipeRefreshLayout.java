package com.lorrafen.whispar.android.util;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrafen.whispar.android.exception.AppRuntimeException;

/**
 * Swipe refresh layout that asks a listener whether its child can scroll up.
 */
public class CanScrollUpSwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface ChildScrollUpListener {
        boolean canScrollUp();
    }

    private ChildScrollUpListener scrollUpListener;

    public CanScrollUpSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CanScrollUpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null clears the listener, after which canChildScrollUp() throws again.
     */
    public void setOnChildScrollUpListener(ChildScrollUpListener scrollUpListener) {
        this.scrollUpListener = scrollUpListener;
    }

    /**
     * The listener is required. Every call throws AppRuntimeException until a non-null listener
     * has been set, and the superclass behaviour is never used.
     */
    @Override
    public final boolean canChildScrollUp() {
        if (scrollUpListener == null)
            throw new AppRuntimeException("Users of this class must set a scroll listener.");

        return scrollUpListener.canScrollUp();
    }
}
