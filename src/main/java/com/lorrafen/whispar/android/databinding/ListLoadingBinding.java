/*
 * Binds a list footer with three frames and uses a PagedLoader.LoadState to show the loading frame
 * or the error frame. setState stores the state, sets dirty bit 0x1 and schedules a rebind;
 * construction and invalidateAll set bit 0x2. executeBindings snapshots and clears the mask, then
 * passes state == LOADING to the loading frame and state == ERROR to the error frame through
 * ViewBindings.setVisible. The root content frame is never toggled.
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

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.service.PagedLoader;

public final class ListLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id. All three frames are found by their binding tags, so mapBindings
     * is given a null index map.
     */
    private static final SparseIntArray viewIndexes = null;
    /**
     * Null until setState is called. A null state makes both visibility flags false.
     */
    private PagedLoader.LoadState state;
    private  long dirtyFlags = -1;
    private final FrameLayout contentFrame;
    private final FrameLayout loadingFrame;
    private final FrameLayout errorFrame;

    private ListLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed: the root frame in slot 0, the loading frame in 1 and the error
        // frame in 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes,viewIndexes);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[1];
        this.loadingFrame.setTag(null);
        this.errorFrame = (FrameLayout) bindings[2];
        this.errorFrame.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x2 makes the first pass run, so both frames get a visibility even before any
            // state is set.
            this.dirtyFlags = 0x2L;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.state :
                // A null value is allowed and clears the state. A value of any other type throws
                // ClassCastException.
                setState((PagedLoader.LoadState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setState(PagedLoader.LoadState State) {
        this.state = State;
        synchronized(this) {
            // The dirty bit is set under the same lock that executeBindings uses to take and reset
            // the mask.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A setState call made after this point sets new bits and schedules another pass, so
            // it is not lost.
            this.dirtyFlags = 0;
        }
        boolean stateEqualsError = false;
        boolean stateEqualsLoading = false;
        PagedLoader.LoadState state = this.state;

        if ((dirtyFlags & 0x3L) != 0) {
                // The two comparisons are mutually exclusive, so at most one frame gets true. For
                // example, LOADING gives loading true and error false, while any other state,
                // including null, gives false for both.
                stateEqualsError = (state) == (PagedLoader.LoadState.ERROR);
                stateEqualsLoading = (state) == (PagedLoader.LoadState.LOADING);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the loading and error frames are toggled; the content frame keeps whatever
            // visibility the layout gave it.
            ViewBindings.setVisible(this.loadingFrame, stateEqualsLoading);
            ViewBindings.setVisible(this.errorFrame, stateEqualsError);
        }
    }
    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must attach the returned view.
        return (ListLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_list_loading, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag throws RuntimeException instead of being bound.
        if (!"layout/whispar_list_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListLoadingBinding(bindingComponent, view);
    }
}
