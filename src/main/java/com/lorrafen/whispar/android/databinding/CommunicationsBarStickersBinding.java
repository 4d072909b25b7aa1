/*
 * Exposes the views of the communications_bar_stickers layout, a FrameLayout root holding a
 * RecyclerView and a BubbleTooltipView, as typed fields. No variables are bound, so a binding pass
 * does nothing but reset the dirty flag. The constructor and invalidateAll set that flag to 1
 * before requesting a rebind. inflate creates the views without attaching them to the parent, and
 * bind wraps an existing root after checking its layout tag.
 */
package com.lorrafen.whispar.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipView;

public final class CommunicationsBarStickersBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks the binding dirty from construction. From then on it holds only 1, for a pass due,
     * or 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    public final RecyclerView stickerList;
    public final BubbleTooltipView stickerUnlockingBubble;

    static
    {
        sIncludes = null;
        // The two children are found by view id and stored in slots 1 and 2. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickerList, 1);
        sViewsWithIds.put(R.id.sticker_unlocking_bubble, 2);
    }

    private CommunicationsBarStickersBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = ((FrameLayout) bindings[0]);
        // Only the root's binding tag is cleared. setRootTag then attaches this binding to that
        // root.
        this.container.setTag(null);
        this.stickerList = ((RecyclerView) bindings[1]);
        this.stickerUnlockingBubble = ((BubbleTooltipView) bindings[2]);
        setRootTag(root);
        synchronized(this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // hasPendingBindings() reports pending work while any flag bit is still set, and
        // executeBindings() clears them all.
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected final void executeBindings()
    {
        synchronized(this) {
                // Resets the flag only; no view depends on bound data.
                mDirtyFlags = 0;
        }
    }
    public static CommunicationsBarStickersBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // The new views are not attached to root. The caller adds the returned root itself.
        return (CommunicationsBarStickersBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.communications_bar_stickers, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommunicationsBarStickersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // A root with any other tag, or none, is refused with a RuntimeException showing the tag
        // found.
        if(!"layout/communications_bar_stickers_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new CommunicationsBarStickersBinding(bindingComponent, view);
        }
    }
}
