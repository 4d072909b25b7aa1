/*
 * Shows a speech-bubble tooltip whose arrow points to one side. The constructor reads the gravity,
 * text and info-icon flag from XML attributes, and refresh then pushes all three into the inflated
 * layout. setToolTipText and setShowInfo each change one value and rerun refresh. hide removes the
 * view from layout and stops it taking clicks.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.BubbleTooltipViewBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.util.SpacingCalculator;

import javax.inject.Inject;

public class BubbleTooltipView extends FrameLayout {

    private String text;
    private boolean showInfo;
    /**
     * A Gravity constant naming the side the arrow sits on; it is TOP when the attribute is
     * absent.
     */
    private int gravity = Gravity.TOP;
    private BubbleTooltipViewBinding binding;

    @Inject
    ScreenSeenTracker preferences;
    @Inject
    SpacingCalculator uiHelper;

    public BubbleTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor, so the injected fields stay null in previews.
        if (!isInEditMode()) {
            ApplicationComponentHolder.component.inject(this);
        }
        setClickable(true);
        binding = BubbleTooltipViewBinding.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);

        TypedArray arr =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.BubbleTooltipView, 0,
                        0);
        try {
            // Index 1 is the text attribute. Without it the text stays null until setToolTipText.
            text = arr.getString(1);
            // Index 0 holds the arrow side, and index 2 says whether the info icon shows, false by
            // default.
            gravity = arr.getInt(0, Gravity.TOP);
            showInfo = arr.getBoolean(2, false);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            arr.recycle();
        }
        refresh();
    }

    private void refresh() {
        binding.tooltipInfo.setVisibility(showInfo ? VISIBLE : GONE);
        binding.bubbleTooltipText.setText(text);
        setBubbleGravity(gravity);
    }

    private void setBubbleGravity(int gravity) {
        FrameLayout.LayoutParams triangleParams = (LayoutParams) binding.tooltipTriangle.getLayoutParams();
        // The arrow stays centred along its edge, and the passed value picks which edge.
        triangleParams.gravity = Gravity.CENTER | gravity;
        binding.tooltipTriangle.setLayoutParams(triangleParams);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) binding.tooltip.getLayoutParams();
        // The margin is the arrow size minus one pixel, so the body overlaps the arrow by one
        // pixel; with a 12 px dimension the margin is 11 px.
        int arrowHeightPx = getResources().getDimensionPixelSize(R.dimen.bubble_tooltip_arrow_size) - 1;
        // Only the exact BOTTOM, LEFT and RIGHT values get their own branch. Anything else,
        // including combined flags such as TOP|LEFT, takes the top layout.
        switch (gravity) {
            case Gravity.BOTTOM:
                binding.tooltipTriangle.setRotation(180);
                layoutParams.bottomMargin = arrowHeightPx;
                break;
            case Gravity.LEFT:
                binding.tooltipTriangle.setRotation(270);
                layoutParams.leftMargin = arrowHeightPx;
                break;
            case Gravity.RIGHT:
                binding.tooltipTriangle.setRotation(90);
                layoutParams.rightMargin = arrowHeightPx;
                break;
            case Gravity.TOP:
            default:
                binding.tooltipTriangle.setRotation(0);
                layoutParams.topMargin = arrowHeightPx;
                break;
        }
        binding.tooltip.setLayoutParams(layoutParams);
    }

    /**
     * Callers that show the bubble again must restore clickability themselves, as
     * VoicemailTab.updateRecordState does.
     */
    public final void hide() {
        setVisibility(GONE);
        setClickable(false);
    }

    /**
     * Each setter reapplies the text, info visibility and gravity together through refresh.
     */
    public void setToolTipText(String text) {
        this.text = text;
        refresh();
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
        refresh();
    }
}
