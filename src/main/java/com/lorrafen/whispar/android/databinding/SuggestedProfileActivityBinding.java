/*
 * Exposes the six views of the suggested_profile_activity layout: a LoadingView, a toolbar, a
 * ProfileLabelLayout, an ImageView badge and a FrameLayout, under a FrameLayout root. bind()
 * checks the layout tag, and the private constructor places the views from mapBindings() into
 * typed fields. Nothing is bound from data, so executeBindings() only clears the pending flag.
 * There is no inflate(): callers bind a view that is already inflated.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.view.LoadingView;

public final class SuggestedProfileActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loadingView, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.profile_label, 3);
        viewsWithIds.put(R.id.premium_badge, 4);
        // Slots 1 to 5. With the root at 0, the array size passed below is 6.
        viewsWithIds.put(R.id.profile_details_fragment, 5);
    }
    
    public final LoadingView loadingView;
    private final FrameLayout rootLayout;
    public final ImageView premiumBadge;
    public final FrameLayout profileDetailsFragment;
    public final ProfileLabelLayout profileLabel;
    public final Toolbar toolbar;

    private long dirtyFlags = -1L;

    private SuggestedProfileActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout uses at that slot, or construction fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.loadingView = (com.lorrafen.whispar.android.view.LoadingView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumBadge = (android.widget.ImageView) bindings[4];
        this.profileDetailsFragment = (android.widget.FrameLayout) bindings[5];
        this.profileLabel = (com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // A single bit marks the one initial pass.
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
        // No variables are declared, so every id returns false.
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

    public static SuggestedProfileActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout before any slot is cast.
        if (!"layout/suggested_profile_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedProfileActivityBinding(bindingComponent, view);
    }
}
