/*
 * Shows one tab of the main navigation bar from an inflated binding. The bar sets the label and
 * icon by resource id, and the badge shows the count as text. The constructor hides the badge
 * until a positive count arrives.
 */
package com.lorrafen.whispar.android.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.databinding.MainNavigationBarTabBinding;

/**
 * One tab of the main navigation bar: an icon, a label and a badge with a count (hidden at 0).
 */
public class MainNavigationBarTab extends FrameLayout {

    private final MainNavigationBarTabBinding binding;

    public MainNavigationBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MainNavigationBarTabBinding.inflate(LayoutInflater.from(context), this);
        // The badge is hidden from the start, so a new tab shows no "0".
        setBadgeCount(0);
    }

    public final void setLabel(int labelRes) {
        binding.label.setText(labelRes);
    }

    public final void setIcon(int iconRes) {
        binding.icon.setImageResource(iconRes);
    }

    /**
     * For example, 3 shows "3" and makes the badge visible, while 0 or -1 still sets the text but
     * hides the badge with GONE.
     */
    public final void setBadgeCount(int count) {
        binding.badge.setText(String.valueOf(count));
        binding.badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
