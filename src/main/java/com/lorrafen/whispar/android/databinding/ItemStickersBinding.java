/*
 * Keeps references to the views of one sticker item and binds no data to them. bind is the only
 * way to create it, so the caller supplies a view already inflated from the item layout with the
 * matching root tag. The constructor takes the root FrameLayout from its tag and three image views
 * by id, then schedules one pass that only clears dirtyFlags.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;

public final class ItemStickersBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root. These three ids fill indices 1 to 3 of the four-slot array.
        viewsWithIds.put(R.id.sticker_image, 1);
        viewsWithIds.put(R.id.premium_badge, 2);
        viewsWithIds.put(R.id.unlock_badge, 3);
    }
    public final ImageView premiumBadge;
    public final FrameLayout stickerCircle;
    public final ImageView stickerImage;
    public final ImageView unlockBadge;
    /**
     * The constructor replaces -1 with 1. The field is 0 once the pass has run.
     */
    private long dirtyFlags = -1;

    private ItemStickersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.premiumBadge = (ImageView) bindings[2];
        this.stickerCircle = (FrameLayout) bindings[0];
        // Only the root came from its binding tag, so only its tag is cleared.
        this.stickerCircle.setTag(null);
        this.stickerImage = (ImageView) bindings[1];
        this.unlockBadge = (ImageView) bindings[3];
        setRootTag(root);
        synchronized(this) {
                // One pending pass, so hasPendingBindings() stays true until executeBindings()
                // runs.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings() turns false until
            // invalidateAll() runs.
            this.dirtyFlags = 0;
        }
    }

    public static ItemStickersBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or foreign root tag throws here, before any cast in the constructor.
        if (!"layout/item_stickers_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemStickersBinding(bindingComponent, root);
    }
}
