/*
 * Binds a tooltip layout: a FrameLayout root holding a close ImageView and a TextView, all exposed
 * as public fields. bind() checks the tag and builds the three-slot mapping. inflate() attaches
 * the tooltip to the parent passed in. No data is bound, so the dirty flag only drives one pass
 * that writes nothing.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class TooltipViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tooltip_close, 1);
        // Slots 1 and 2. The root is slot 0, so the array size below is 3.
        viewsWithIds.put(R.id.tooltip_text, 2);
    }
    
    public final FrameLayout rootLayout;
    public final ImageView tooltipClose;
    public final TextView tooltipText;

    /**
     * Reset to 1 in the constructor.
     */
    private long dirtyFlags = -1L;

    private TooltipViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The layout tag is cleared so it does not stay on the root after binding.
        this.rootLayout.setTag(null);
        this.tooltipClose = (android.widget.ImageView) bindings[1];
        this.tooltipText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // One bit for the initial pass, which executeBindings() clears.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static TooltipViewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is true: the tooltip is added to root during inflation.
        return (TooltipViewBinding) DataBindingUtil.inflate(inflater, R.layout.tooltip_view, root, true, DataBindingUtil.getDefaultComponent());
    }

    public static TooltipViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker, including a null tag.
        if (!"layout/tooltip_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TooltipViewBinding(bindingComponent, view);
    }
}
