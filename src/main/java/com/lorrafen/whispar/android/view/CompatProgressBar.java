/*
 * Shows an indeterminate circular progress indicator filling a FrameLayout. Below Lollipop it adds
 * a CircularProgressView and starts that view's animation whenever it attaches to a window. From
 * Lollipop on it adds a themed platform ProgressBar. All three constructors route to init, so
 * exactly one of the two child fields is set per instance.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 *
 * Create a specific progress bar for all android OS, utilises the material themed style on
 * Android 5.
 */
public class CompatProgressBar extends FrameLayout implements View.OnAttachStateChangeListener {

    /**
     * Set only below Lollipop and null otherwise, which is why onViewAttachedToWindow checks it.
     */
    private com.github.rahatarmanahmed.cpv.CircularProgressView compatBar;
    private ProgressBar progressBar;

    public CompatProgressBar(Context context) {
        super(context);

        init(context);
    }

    public CompatProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CompatProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // One params object is shared by whichever child is created, filling the whole layout.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT); // stretch both dimensions

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            compatBar = new com.github.rahatarmanahmed.cpv.CircularProgressView(context);
            compatBar.setIndeterminate(true);
            compatBar.setLayoutParams(params);
            // The listener is registered on the child, not this layout, so the animation starts
            // when the child itself attaches.
            compatBar.addOnAttachStateChangeListener(this);

            addView(compatBar);

        } else {
            progressBar = new ProgressBar(context); // default style taken from theme
            progressBar.setLayoutParams(params);

            addView(progressBar);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Null on Lollipop and above, where no child has this listener registered.
        if (compatBar != null) {
            compatBar.startAnimation();
        }
    }

    /**
     * Nothing is stopped on detach, and each later attach calls startAnimation again.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
