package com.lorrafen.whispar.android.databinding;

import android.a.d_2;
import android.a.g;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

/**
 * Holder for the unlock_dialog_button layout. The unlock dialogs also embed it as an included
 * child and mark it dirty through invalidateAll().
 */
public final class UnlockDialogButtonBinding extends g {

    private static final g.b_2 includes = null;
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

    private UnlockDialogButtonBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the padlock and the text.
        final Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        this.padlock = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unlockButtonText = (android.widget.TextView) bindings[2];
        a(root);
        // Initial marking goes through the same public method that parent bindings call.
        invalidateAll();
    }

    /**
     * Overwrites the flags with exactly 0x1 rather than OR-ing, since this layout uses only one
     * bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException for any tag other than "layout/unlock_dialog_button_0".
     */
    public static UnlockDialogButtonBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/unlock_dialog_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnlockDialogButtonBinding(bindingComponent, view);
    }
}
