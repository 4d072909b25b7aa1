/*
 * Holds typed references to one details entry: the entry time, left and right profile circles, a
 * status indicator and the container that receives the entry's content. The constructor sets the
 * single dirty bit and schedules a rebind, and callers fill the views through the public fields.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;

/**
 * Layout for one details entry. It has no variables, so executeBindings() only clears the single
 * dirty bit.
 */
public final class WhisparDetailsEntryBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five children are found by id in slots 1 to 5. The root takes slot 0, which makes 6
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.entry_time, 1);
        sViewsWithIds.put(R.id.profile_image_left, 2);
        sViewsWithIds.put(R.id.status_indicator, 3);
        sViewsWithIds.put(R.id.whispar_container, 4);
        sViewsWithIds.put(R.id.profile_image_right, 5);
    }
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    public final TextView entryTime;
    /**
     * Private. The binding only clears its tag.
     */
    private final LinearLayout root;
    public final ContactListCircleView profileImageLeft;
    public final ContactListCircleView profileImageRight;
    public final ImageView statusIndicator;
    public final LinearLayout whisparContainer;

    private WhisparDetailsEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.entryTime = (android.widget.TextView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root is the only view here with a binding tag to clear.
        this.root.setTag(null);
        this.profileImageLeft = (ContactListCircleView) bindings[2];
        this.profileImageRight = (ContactListCircleView) bindings[5];
        this.statusIndicator = (android.widget.ImageView) bindings[3];
        this.whisparContainer = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        synchronized(this) {
                // Replaces the -1 initial value so hasPendingBindings() is true until
                // executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The same single bit the constructor sets, because no other bits exist here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static WhisparDetailsEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // Unlike the other inflate methods in this package, attachToRoot is false. The caller must
        // add getRoot() to a parent itself, and root only supplies layout parameters.
        return (WhisparDetailsEntryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WhisparDetailsEntryBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/whispar_details_entry_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhisparDetailsEntryBinding(component, view);
    }
}
