/*
 * Holds the padlock ImageView and label TextView of the unlock_dialog_button layout. The unlock
 * sound and sticker dialog bindings include this layout. Those parent bindings call
 * invalidateAll() and hasPendingBindings() on it and run its pass through executeBindingsOn(), but
 * it binds no data itself. It offers only bind(), not inflate().
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class UnlockDialogButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.padlock, 1);
        viewsWithIds.put(R.id.unlock_button_text, 2);
    }
    
    public final ImageView padlock;
    public final FrameLayout rootLayout;
    public final TextView unlockButtonText;

    private long dirtyFlags = -1L;

    private UnlockDialogButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the padlock at 1 and the label at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.padlock = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unlockButtonText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flag and requests a rebind. Each parent dialog binding calls invalidateAll()
        // again on this binding after creating it.
        invalidateAll();
    }

    /**
     * Also called by the containing dialog bindings from their own invalidateAll().
     */
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag here is what lets a parent's hasPendingBindings() become false once
        // executeBindingsOn() has run this pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static UnlockDialogButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/unlock_dialog_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnlockDialogButtonBinding(bindingComponent, view);
    }
}
