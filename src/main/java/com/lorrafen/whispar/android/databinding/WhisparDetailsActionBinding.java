/*
 * Places a details action button on the left or the right according to one boolean. setIncoming()
 * stores the flag and sets dirty bit 0x1, while the constructor and invalidateAll() set 0x2. When
 * either bit is set, executeBindings() applies LEFT gravity to the root frame for incoming and
 * RIGHT otherwise, through ViewBindings.setLayoutGravity().
 */
package com.lorrafen.whispar.android.databinding;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class WhisparDetailsActionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by id in slot 1 and the root takes slot 0, so two slots are mapped.
        sViewsWithIds.put(R.id.button, 1);
    }
    // views
    public final Button button;
    public final android.widget.FrameLayout root;
    // variables
    private boolean incoming;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;

    private WhisparDetailsActionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[1];
        // The root is the only view here with a binding tag to clear. The button was found by id.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // incoming defaults to false. Because of this initial bit, the first
                // executeBindings() applies RIGHT gravity even if setIncoming() is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ifIncomingLEFTRIGHT = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setIncoming() during this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean incoming = this.incoming;
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    // Example: incoming true gives Gravity.LEFT, and false gives Gravity.RIGHT.
                    if(incoming) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read incoming ? LEFT : RIGHT
                ifIncomingLEFTRIGHT = ((incoming) ? (Gravity.LEFT) : (Gravity.RIGHT));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The gravity is applied to the root frame, not to the button.
            com.lorrafen.whispar.android.binding.ViewBindings.setLayoutGravity(this.root, ifIncomingLEFTRIGHT);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.incoming :
                // The cast unboxes a Boolean. A null value throws NullPointerException and any
                // other type throws ClassCastException.
                setIncoming((boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static WhisparDetailsActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // The inflated layout is attached to root at once, using the default component.
        return (WhisparDetailsActionBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_action, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WhisparDetailsActionBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/whispar_details_entry_action_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhisparDetailsActionBinding(component, view);
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
        synchronized(this) {
                // Set even when the value is unchanged, so every call causes a full pass.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.incoming);
        super.requestRebind();
    }
}
