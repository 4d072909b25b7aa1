/*
 * Builds a sound unlock dialog. It has a FrameLayout root, a LinearLayout content container, title
 * and body TextViews, three ImageViews, and an included unlock_dialog_button layout held as a
 * nested UnlockDialogButtonBinding. Parent and child are kept in step: invalidateAll() resets
 * both, hasPendingBindings() is true if either has work, and executeBindings() clears the parent
 * flag and then runs the child's pass. Neither binds data, so a pass changes no view content.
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

public final class UnlockSoundDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots. The content container in slot 1 includes the button layout, which
        // mapBindings() stores in slot 2 as a binding object rather than a View. The ids below
        // fill slots 3 to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[] {"unlock_dialog_button"},
            new int[] {2},
    		new int[] {R.layout.unlock_dialog_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.sound_circle, 4);
        viewsWithIds.put(R.id.image, 5);
        viewsWithIds.put(R.id.body, 6);
        viewsWithIds.put(R.id.button_close, 7);
    }
    
    public final TextView bodyText;
    public final UnlockDialogButtonBinding unlockButton;
    public final ImageView buttonClose;
    public final FrameLayout rootLayout;
    public final ImageView image;
    private final LinearLayout dialogContent;
    public final ImageView soundCircle;
    public final TextView titleText;

    private long dirtyFlags = -1L;

    private UnlockSoundDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.bodyText = (android.widget.TextView) bindings[6];
        this.unlockButton = (com.lorrafen.whispar.android.databinding.UnlockDialogButtonBinding) bindings[2];
        // Links the nested binding to this one as its container.
        setContainedBinding(this.unlockButton);
        this.buttonClose = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[5];
        this.dialogContent = (android.widget.LinearLayout) bindings[1];
        this.dialogContent.setTag(null);
        this.soundCircle = (android.widget.ImageView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // 0x2 marks the initial pass; no other bit is used, since there are no variables.
            dirtyFlags = 2L;
        }
        // The child is invalidated too, so its first pass is pending alongside the parent's.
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
        // Checked after the lock is released. The parent may have no work while the child does,
        // for example after only the child's invalidateAll() was called.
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
        // Keeps the child in step, so a full refresh of the dialog also re-runs the button's pass.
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
        // Runs the child's pass after the parent's flag is cleared, so afterwards neither reports
        // pending work.
        executeBindingsOn(unlockButton);
    }

    /**
     * Same as bind(view, component) with the component returned by
     * DataBindingUtil.getDefaultComponent().
     */
    public static UnlockSoundDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UnlockSoundDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout, including a null tag, before the nested
        // binding is created.
        if (!"layout/unlock_sound_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnlockSoundDialogBinding(bindingComponent, view);
    }
}
