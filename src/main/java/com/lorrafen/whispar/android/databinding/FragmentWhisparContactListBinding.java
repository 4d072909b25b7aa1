/*
 * Exposes the views of the contact-list layout: a toolbar, two message banners, a swipe-refresh
 * container, an empty view and a RecyclerView inside a SystemWindowFrameLayout root. No data is
 * bound. The views are found once in the constructor and read through the public fields.
 * dirtyFlags only records whether the empty pass that follows construction or invalidateAll() has
 * run. Instances come from inflate or bind.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.contactslist.MessageBannerView;
import com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout;
import com.lorrafen.whispar.android.util.CanScrollUpSwipeRefreshLayout;

public final class FragmentWhisparContactListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 6. Slot 0 is the root, found by its tag, and it is the only
        // view whose tag the constructor clears.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.banner_currently_reviewed, 2);
        viewsWithIds.put(R.id.banner_incomplete, 3);
        viewsWithIds.put(R.id.swipeRefreshLayout, 4);
        viewsWithIds.put(R.id.empty, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
    }
    public final MessageBannerView currentlyReviewedBanner;
    public final MessageBannerView incompleteBanner;
    public final FrameLayout emptyView;
    private final SystemWindowFrameLayout rootView;
    public final RecyclerView recyclerView;
    public final CanScrollUpSwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    /**
     * The constructor replaces -1 with 1, so the field is 1 while a pass is pending and 0 after
     * it.
     */
    private long dirtyFlags = -1;

    private FragmentWhisparContactListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id-mapped views. Each cast below must match the view type
        // the layout declares for that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.currentlyReviewedBanner = (MessageBannerView) bindings[2];
        this.incompleteBanner = (MessageBannerView) bindings[3];
        this.emptyView = (FrameLayout) bindings[5];
        this.rootView = (SystemWindowFrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.swipeRefreshLayout = (CanScrollUpSwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        synchronized(this) {
                // One pending pass, so hasPendingBindings() stays true until executeBindings() has
                // run.
                dirtyFlags =  1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags !=  0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Requests a pass that changes no view. It only makes hasPendingBindings() true until
            // that pass clears the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executeBindings() only clears the flag that
            // hasPendingBindings() reads.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentWhisparContactListBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so root only supplies layout parameters, and the caller adds the
        // returned view itself.
        return (FragmentWhisparContactListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_whispar_contact_list, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWhisparContactListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before the constructor's casts run.
        if (!"layout/fragment_whispar_contact_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentWhisparContactListBinding(bindingComponent, root);
    }
}
