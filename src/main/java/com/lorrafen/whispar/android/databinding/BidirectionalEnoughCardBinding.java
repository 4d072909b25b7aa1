/*
 * Exposes the views of a card layout under a linear layout root. These are a record area, a
 * circular profile image, two text views, and block, ask and accept controls. Construction maps
 * the tree into an eight-slot array and assigns each field from its slot. It then tags the root
 * with this binding and schedules the first pass. There are no data variables, so the pass only
 * clears the dirty flags; any text or image content is set through the public fields.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class BidirectionalEnoughCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_layout, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.you_like, 3);
        sViewsWithIds.put(R.id.leave_message, 4);
        sViewsWithIds.put(R.id.block, 5);
        // Ask is cast to FrameLayout below, while block and accept are LinearLayouts. Each cast
        // must follow the view type in the layout, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.ask, 6);
        sViewsWithIds.put(R.id.accept, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout accept;
    public final android.widget.FrameLayout ask;
    public final android.widget.LinearLayout block;
    public final android.widget.TextView leaveMessage;
    /**
     * root is private even though it sits among the public views; it is reached through getRoot.
     */
    private final android.widget.LinearLayout root;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.LinearLayout recordLayout;
    public final android.widget.TextView youLike;

    private BidirectionalEnoughCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.accept = (android.widget.LinearLayout) bindings[7];
        this.ask = (android.widget.FrameLayout) bindings[6];
        this.block = (android.widget.LinearLayout) bindings[5];
        this.leaveMessage = (android.widget.TextView) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // The cast only holds if the layout declares the library's circular image view class at
        // this id.
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.recordLayout = (android.widget.LinearLayout) bindings[1];
        this.youLike = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // The one flag here means full rebind. It overwrites the initial -1 so that only that
            // bit is pending.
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
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static BidirectionalEnoughCardBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (BidirectionalEnoughCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.bidirectional_enough_card, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BidirectionalEnoughCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a wrong view never reaches mapBindings.
        if (!"layout/bidirectional_enough_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BidirectionalEnoughCardBinding(bindingComponent, view);
    }
}
