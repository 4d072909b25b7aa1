/*
 * Maps the accept bar layout into fields, under a frame root. There are block and ask controls,
 * each a linear layout holding an icon and a text, plus an accept control. An eight-slot array
 * from mapBindings supplies every field by its index in the static table. The binding has no
 * variables, so setVariable declines every id and the rebind pass just resets the flags. Instances
 * are built through inflate into a parent, or through bind on a view already inflated from this
 * layout.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class BidirectionalAcceptBarBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block, 1);
        sViewsWithIds.put(R.id.block_icon, 2);
        sViewsWithIds.put(R.id.block_text, 3);
        sViewsWithIds.put(R.id.ask, 4);
        sViewsWithIds.put(R.id.ask_icon, 5);
        sViewsWithIds.put(R.id.ask_text, 6);
        // Accept is slot 7, the highest, which sets the array size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.accept, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout accept;
    public final android.widget.LinearLayout ask;
    public final android.widget.ImageView askIcon;
    public final android.widget.TextView askText;
    public final android.widget.LinearLayout block;
    public final android.widget.ImageView blockIcon;
    public final android.widget.TextView blockText;
    private final android.widget.FrameLayout root;

    private BidirectionalAcceptBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are read by slot, not in declaration order. Each index must match the table entry
        // for the same id, or the cast gets the wrong view.
        this.accept = (android.widget.LinearLayout) bindings[7];
        this.ask = (android.widget.LinearLayout) bindings[4];
        this.askIcon = (android.widget.ImageView) bindings[5];
        this.askText = (android.widget.TextView) bindings[6];
        this.block = (android.widget.LinearLayout) bindings[1];
        this.blockIcon = (android.widget.ImageView) bindings[2];
        this.blockText = (android.widget.TextView) bindings[3];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // Setting the single full-rebind bit replaces the initial -1 and keeps
            // hasPendingBindings true until the first pass.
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
            // Forces the next pass to treat everything as changed. In this binding, that pass only
            // resets the flags.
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

    public static BidirectionalAcceptBarBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // The layout id passed here must be the one this class binds, or the cast fails.
        return (BidirectionalAcceptBarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.bidirectional_accept_bar, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BidirectionalAcceptBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views inflated from a different layout carry a different tag. They are rejected with an
        // exception naming that tag.
        if (!"layout/bidirectional_accept_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BidirectionalAcceptBarBinding(bindingComponent, view);
    }
}
