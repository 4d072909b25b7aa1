/*
 * Binds an empty-list placeholder: a container with title and description text views that callers
 * fill in through the public fields. No variables are declared, so setVariable always returns
 * false and executeBindings only clears the dirty mask. Construction and invalidateAll set bit
 * 0x1, so one pass is pending until the next frame runs it.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class ListEmptyViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private  long dirtyFlags = -1;
    public final TextView emptyTitle;
    public final TextView emptyDescription;
    private final LinearLayout emptyContainer;

    static {
        // The title is in slot 1 and the description in slot 2. The container root is in slot 0
        // and is found by its binding tag.
        viewIndexes.put(R.id.empty_view_title, 1);
        viewIndexes.put(R.id.empty_view_description, 2);
    }

    private ListEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed: the container plus the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes,viewIndexes);
        this.emptyTitle = (TextView) bindings[1];
        this.emptyDescription = (TextView) bindings[2];
        this.emptyContainer = (LinearLayout) bindings[0];
        // The container stays private and is kept here only so that its layout tag can be cleared.
        this.emptyContainer.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // One bit is enough because no variables exist; it only makes hasPendingBindings
            // report the first pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is reported as not handled.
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
    public static ListEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must attach the returned view.
        return (ListEmptyViewBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_list_empty_view, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListEmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the whispar_list_empty_view root tag is accepted; anything else throws.
        if (!"layout/whispar_list_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEmptyViewBinding(bindingComponent, view);
    }
}
