/*
 * Shows a tooltip whose text, read from an XML attribute or set later, is rendered through
 * HtmlTextHelper. The attribute constructor inflates the layout and, outside the layout editor,
 * injects dependencies, reads the text and renders it. setToolTipText replaces the text and
 * renders it again, and hide removes the view from layout and clicks.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.TooltipViewBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

import javax.inject.Inject;

public class TooltipView extends FrameLayout {

    private String text;
    private TooltipViewBinding binding;

    @Inject
    ScreenSeenTracker preferences;

    /**
     * Leaves binding unset, so setToolTipText needs a view built with the attribute constructor.
     */
    public TooltipView(Context context) {
        super(context);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);
        binding = TooltipViewBinding.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);

        // In the layout editor nothing is injected, read or rendered, so the preview shows the
        // layout's own content.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TooltipView,
                    0, 0);
            try {
                // Without a text attribute the text stays null until setToolTipText.
                text = arr.getString(0);
            } finally {
                arr.recycle();
            }
            refresh();
        }
    }

    private void refresh() {
        HtmlTextHelper.setHtmlText(binding.tooltipText, true, text);
    }

    public void setToolTipText(String text) {
        this.text = text;
        refresh();
    }

    public final void hide() {
        setVisibility(GONE);
        setClickable(false);
    }
}
