/*
 * Declares one callback through which an implementer receives a View to use as its custom action
 * bar.
 */
package com.lorrafen.whispar.android.fragment.actionbar;

import android.view.View;

public interface CustomActionBarOwner {
    void setCustomActionBar(View view);
}
