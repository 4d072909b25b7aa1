/*
 * Keeps references to the views of one sound item and binds no data to them. Only bind creates it,
 * so the caller must already hold a view inflated from the item layout with the expected root tag.
 * The constructor then resolves the root from its tag and four views by id, and schedules one pass
 * that only clears dirtyFlags.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.R;

public final class ItemSoundsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root. These ids fill indices 1 to 4, and the constructor assigns fields
        // by index, not by id name.
        viewsWithIds.put(R.id.sound_circle, 1);
        viewsWithIds.put(R.id.sound_image, 2);
        viewsWithIds.put(R.id.premium_badge, 3);
        viewsWithIds.put(R.id.unlock_badge, 4);
    }
    public final ImageView premiumBadge;
    public final FrameLayout soundCircle;
    public final ImageView soundImage;
    public final ImageView lockIcon;
    public final ImageView unlockBadge;
    /**
     * The constructor replaces -1 with 1. The field drops to 0 after the one pass.
     */
    private long dirtyFlags = -1;

    private ItemSoundsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.premiumBadge = (ImageView) bindings[3];
        // The root FrameLayout is the only view matched by tag, so it is the only one whose tag is
        // cleared.
        this.soundCircle = (FrameLayout) bindings[0];
        this.soundCircle.setTag(null);
        this.soundImage = (ImageView) bindings[1];
        this.lockIcon = (ImageView) bindings[2];
        this.unlockBadge = (ImageView) bindings[4];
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
        // The layout declares no variables, so every id is rejected.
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

    public static ItemSoundsBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or different root tag throws before the constructor runs its casts.
        if (!"layout/item_sounds_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSoundsBinding(bindingComponent, root);
    }
}
