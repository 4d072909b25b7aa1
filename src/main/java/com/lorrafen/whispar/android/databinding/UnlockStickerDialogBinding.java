/*
 * Builds a sticker unlock dialog: a FrameLayout root, a LinearLayout content container, title and
 * body TextViews, two ImageViews, and the included unlock_dialog_button layout held as a nested
 * UnlockDialogButtonBinding. invalidateAll() resets both this binding and the button binding.
 * hasPendingBindings() checks this binding's flag first and then the child's. executeBindings()
 * clears the local flag and then runs the child's pass. No data is bound at either level.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class UnlockStickerDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven slots: the root at 0, the content container at 1, the included button binding at
        // 2, then the title, image, body and close button at 3 to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[] {"unlock_dialog_button"},
            new int[] {2},
    		new int[] {R.layout.unlock_dialog_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.image, 4);
        viewsWithIds.put(R.id.body, 5);
        viewsWithIds.put(R.id.button_close, 6);
    }
    
    public final TextView bodyText;
    public final UnlockDialogButtonBinding unlockButton;
    public final ImageView buttonClose;
    public final FrameLayout rootLayout;
    public final ImageView image;
    private final LinearLayout dialogContent;
    public final TextView titleText;

    private long dirtyFlags = -1L;

    private UnlockStickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.bodyText = (android.widget.TextView) bindings[5];
        this.unlockButton = (com.lorrafen.whispar.android.databinding.UnlockDialogButtonBinding) bindings[2];
        // Links the nested button binding to this one as its container; slot 2 holds a binding,
        // not a View.
        setContainedBinding(this.unlockButton);
        this.buttonClose = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[4];
        this.dialogContent = (android.widget.LinearLayout) bindings[1];
        this.dialogContent.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // 0x2 marks the initial pass; this layout has no variables that would use other bits.
            dirtyFlags = 2L;
        }
        // The child's first pass is made pending together with the parent's.
        unlockButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the parent flag is zero, so pending work left in the button alone
        // still counts as pending for the dialog.
        if (unlockButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        // A full refresh of the dialog also re-marks the button binding.
        unlockButton.invalidateAll();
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child runs after the parent's flag is cleared, so both report no pending work once
        // this returns.
        executeBindingsOn(unlockButton);
    }

    /**
     * Same as bind(view, component) with the component returned by
     * DataBindingUtil.getDefaultComponent().
     */
    public static UnlockStickerDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UnlockStickerDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different or null tag throws before any slot is cast.
        if (!"layout/unlock_sticker_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnlockStickerDialogBinding(bindingComponent, view);
    }
}
