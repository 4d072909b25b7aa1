/*
 * Holds a pair of window flag bit masks, one to add and one to clear; both fields stay public and
 * can change after construction.
 */
package com.lorrafen.whispar.android.service.limits;

import android.view.WindowManager;

public final class WindowFlags
{
    public int addFlags;
    public int clearFlags;

    public WindowFlags(int addFlags, int clearFlags)
    {
        this.addFlags = addFlags;
        this.clearFlags = clearFlags;
    }

    public static WindowFlags clearKeepScreenOn()
    {
        // Adds nothing and clears FLAG_KEEP_SCREEN_ON.
        return new WindowFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
