/*
 * Wraps one entry row of the profile_whispar_list_entry layout and exposes its TextView. There is
 * no inflate(): a binding is made only by bind() on an already inflated view whose tag names this
 * layout. The constructor maps the root and the text view into a two-slot array, clears the root
 * tag and queues one pass that writes nothing.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class ProfileWhisparListEntryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text, 1);
    }
    
    private final LinearLayout rootLayout;
    public final TextView text;

    private long dirtyFlags = -1L;

    private ProfileWhisparListEntryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and text at 1, per viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // One pending bit, so hasPendingBindings() reports true until executeBindings() runs.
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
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

    public static ProfileWhisparListEntryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws instead of returning a binding for the wrong layout.
        if (!"layout/profile_whispar_list_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileWhisparListEntryBinding(bindingComponent, view);
    }
}
