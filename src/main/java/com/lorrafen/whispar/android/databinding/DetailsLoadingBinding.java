/*
 * Binds the loading footer of a details list and shows one of three areas according to a
 * PagedLoader.LoadState. setState stores the state, sets dirty bit 0x1 and schedules a rebind;
 * construction and invalidateAll set bit 0x2. executeBindings compares the state with ERROR,
 * LOADING and FINISHED, and compares it with WAITING only when it is not FINISHED. It then passes
 * one visibility flag each to loadingContainer, progressBar and errorContainer through
 * ViewBindings.setVisible.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.view.CompatProgressBar;

public final class DetailsLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Null until setState is called. With null, every comparison is false, so all three views get
     * false.
     */
    private PagedLoader.LoadState state;
    public final View loadingContainer;
    private  long dirtyFlags = -1;
    public final Button retryButton;
    private final FrameLayout frameLayout;
    private final CompatProgressBar progressBar;
    private final LinearLayout errorContainer;

    static {
        // Only the retry button is mapped by id, to slot 4. The frame, progress bar, error area
        // and loading container are found in slots 0 to 3 by their binding tags.
        viewIndexes.put(R.id.retry, 4);
    }

    private DetailsLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed, one for each view this binding holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes,viewIndexes);
        this.loadingContainer = (View) bindings[3];
        this.loadingContainer.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (CompatProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.errorContainer = (LinearLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.retryButton = (Button) bindings[4];
        setRootTag(root);
        synchronized(this) {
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
                // Any non-null value that is not a PagedLoader.LoadState throws
                // ClassCastException. A null value is accepted and clears the state.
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
            // Bit 0x1 marks the state as changed; the lock matches the one executeBindings uses to
            // read and reset the mask.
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
            // Resetting the field while holding the snapshot means a setState call during this
            // pass sets new bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        boolean stateEqualsError = false;
        boolean stateEqualsLoading = false;
        boolean stateEqualsFinished = false;
        boolean stateEqualsWaiting = false;
        boolean stateFinishedOrWaiting = false;
        PagedLoader.LoadState state = this.state;

        if ((dirtyFlags & 0x3L) != 0) {
                // Comparing by identity is enough because enum constants are singletons, and a
                // null state simply matches nothing.
                stateEqualsError = (state) == (PagedLoader.LoadState.ERROR);
                stateEqualsLoading = (state) == (PagedLoader.LoadState.LOADING);
                stateEqualsFinished = (state) == (PagedLoader.LoadState.FINISHED);

                if((dirtyFlags & 0x3L) != 0) {
                    if(stateEqualsFinished) {
                            // Bits 0x8 and 0x4 live only in the local copy. They record whether
                            // the state was FINISHED so that the next block knows whether to test
                            // WAITING.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // the waiting check is only needed when the state is not finished
        if ((dirtyFlags & 0x4L) != 0) {
            // When the state is FINISHED, this check is skipped and stateEqualsWaiting stays
            // false, which does not matter because the result below is already true.
            stateEqualsWaiting = (state) == (PagedLoader.LoadState.WAITING);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, WAITING gives false, then true, then true; FINISHED gives true without
            // reading waiting; LOADING gives false.
            stateFinishedOrWaiting = stateEqualsFinished ? true : stateEqualsWaiting;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For any single state at most one of the three flags is true: FINISHED or WAITING for
            // the loading container, LOADING for the progress bar and ERROR for the error area.
            ViewBindings.setVisible(this.loadingContainer, stateFinishedOrWaiting);
            ViewBindings.setVisible(this.progressBar, stateEqualsLoading);
            ViewBindings.setVisible(this.errorContainer, stateEqualsError);
        }
    }
    public static DetailsLoadingBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must add the returned root view itself, for example
        // as a list item.
        return (DetailsLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_details_loading, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag throws, so the casts in the constructor only run on the
        // expected view tree.
        if (!"layout/whispar_details_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsLoadingBinding(bindingComponent, view);
    }
}
