/*
 * Exposes the parts of a tooltip layout, all in a frame root: a triangle view, and a linear layout
 * body holding a text view and an info icon. The constructor fills five slots, assigns the fields,
 * and marks one full-rebind flag so that a first pass is queued. No variable or field observation
 * exists, so setVariable and onFieldChange both return false and executeBindings only clears the
 * flag. Use inflate to add the tooltip to a parent, or bind to wrap a view already inflated.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class BubbleTooltipViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The triangle is slot 1 and is typed as a plain View, so any view class at this id
        // satisfies the cast.
        sViewsWithIds.put(R.id.tooltip_triangle, 1);
        sViewsWithIds.put(R.id.tooltip, 2);
        sViewsWithIds.put(R.id.bubble_tooltip_text, 3);
        sViewsWithIds.put(R.id.tooltip_info, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView bubbleTooltipText;
    private final android.widget.FrameLayout root;
    public final android.widget.LinearLayout tooltip;
    public final android.widget.ImageView tooltipInfo;
    public final android.view.View tooltipTriangle;

    private BubbleTooltipViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bubbleTooltipText = (android.widget.TextView) bindings[3];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tooltip = (android.widget.LinearLayout) bindings[2];
        this.tooltipInfo = (android.widget.ImageView) bindings[4];
        this.tooltipTriangle = (android.view.View) bindings[1];
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit and queues a pass; hasPendingBindings is true until that
            // pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static BubbleTooltipViewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Attaches the inflated tooltip to root, because attachToParent is true.
        return (BubbleTooltipViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.bubble_tooltip_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BubbleTooltipViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the exact marker string, so a view from any other layout throws.
        if (!"layout/bubble_tooltip_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BubbleTooltipViewBinding(bindingComponent, view);
    }
}
