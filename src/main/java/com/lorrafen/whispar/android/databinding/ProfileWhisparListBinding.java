/*
 * Gives typed access to the RecyclerView in the profile_whispar_list layout. bind() checks the
 * root's layout tag. The constructor fills a two-slot array from mapBindings(), with the root at 0
 * and the list at 1, and stores both. inflate() creates the binding through DataBindingUtil
 * without attaching it to the parent. Nothing is bound from data, so the dirty flag only tracks
 * one pending pass that writes nothing.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;

public final class ProfileWhisparListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1. Slot 0 is the root, so the array size passed to mapBindings() is 2.
        viewsWithIds.put(R.id.whispar_list, 1);
    }
    
    private final FrameLayout rootLayout;
    public final RecyclerView whisparList;

    /**
     * -1 until the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    private ProfileWhisparListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is no longer needed once bind() has accepted the view.
        this.rootLayout.setTag(null);
        this.whisparList = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        synchronized (this) {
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
        // No variables are declared, so this always returns false.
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

    public static ProfileWhisparListBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is false, so the caller adds the returned view to root.
        return (ProfileWhisparListBinding) DataBindingUtil.inflate(inflater, R.layout.profile_whispar_list, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileWhisparListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged with this layout's marker, including a view whose tag is
        // null.
        if (!"layout/profile_whispar_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileWhisparListBinding(bindingComponent, view);
    }
}
