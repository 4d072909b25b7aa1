/*
 * Holds typed references to the views of the main activity layout: a root frame, a content
 * container and the navigation bar. It binds no variables, so the dirty flag only records that a
 * rebind was requested. The constructor and invalidateAll() set the flag and schedule a rebind,
 * and executeBindings() just clears it.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.MainNavigationBar;

public final class MainActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings() fills. Slot 0 is the root, which is
     * found by its tag, so the ids start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.main_navigation_bar, 2);
    }
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    public final com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout root;
    public final android.widget.FrameLayout container;
    public final MainNavigationBar navigationBar;

    private MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout) bindings[0];
        // Only the root had a binding tag to clear. container and navigationBar were found by id
        // and keep their tags.
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.navigationBar = (MainNavigationBar) bindings[2];
        setRootTag(root);
        synchronized(this) {
                // Replaces the -1 initial value so hasPendingBindings() reports work until
                // executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // A null tag also fails the equals check and lands here, so the view must come from
            // the matching layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(component, view);
    }
}
