/*
 * Gives typed access to the views of the communications_bar_sounds layout: a root FrameLayout, a
 * RecyclerView, a TooltipView and a BubbleTooltipView. The layout has no variables or expressions,
 * so the dirty flag only records whether a binding pass is still due. The constructor and
 * invalidateAll set it to 1 and request a rebind, and executeBindings sets it back to 0 without
 * touching any view. Instances are made by inflate, which does not attach the new view to the
 * parent, or by bind, which first checks the root's layout tag.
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
import com.lorrafen.whispar.android.ui.profile.communicationsbar.TooltipView;

public final class CommunicationsBarSoundsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from the moment it exists.
     * The constructor then narrows it to 1, the only non-zero value this class writes.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    public final RecyclerView soundList;
    public final TooltipView soundTooltip;
    public final BubbleTooltipView soundUnlockingBubble;

    static
    {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings fills. These three
        // children are located by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soundList, 1);
        sViewsWithIds.put(R.id.soundTooltip, 2);
        sViewsWithIds.put(R.id.sound_unlocking_bubble, 3);
    }

    private CommunicationsBarSoundsBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the root container and slots 1–3 are the id-mapped children. There
        // are no included layouts, so sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = ((FrameLayout) bindings[0]);
        // Clears the binding tag on the root container once it has been captured. setRootTag then
        // links this binding to the root view.
        this.container.setTag(null);
        this.soundList = ((RecyclerView) bindings[1]);
        this.soundTooltip = ((TooltipView) bindings[2]);
        this.soundUnlockingBubble = ((BubbleTooltipView) bindings[3]);
        setRootTag(root);
        synchronized(this)
        {
            // This is set under the same lock that hasPendingBindings() and executeBindings() use,
            // so the pending pass is visible before requestRebind() runs.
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
        // The layout declares no variables, so every id is rejected with false.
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
                // Clears the pending flag only; with no expressions in the layout, no view is
                // updated.
                mDirtyFlags = 0;
        }
    }
    public static CommunicationsBarSoundsBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned root itself.
        return (CommunicationsBarSoundsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.communications_bar_sounds, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommunicationsBarSoundsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The root must carry the tag written for this layout. Any other tag, null included, ends
        // in a RuntimeException that names the tag found.
        if(!"layout/communications_bar_sounds_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new CommunicationsBarSoundsBinding(bindingComponent, view);
        }
    }
}
