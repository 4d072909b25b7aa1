/*
 * Aligns the image of a details image entry to the left for incoming and to the right otherwise.
 * setIncoming() sets dirty bit 0x1, while the constructor and invalidateAll() set 0x2.
 * executeBindings() takes the flags under the lock and, when either bit is set, applies the
 * gravity through ViewBindings.setLayoutGravity().
 */
package com.lorrafen.whispar.android.databinding;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class WhisparDetailsImageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table. Both the root and the image carry binding tags, and the
        // constructor clears both.
        sViewsWithIds = null;
    }
    // views
    public final ImageView image;
    /**
     * Private. Only its tag is cleared, since the gravity is set on the image inside it.
     */
    private final FrameLayout root;
    // variables
    private boolean incoming;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;

    private WhisparDetailsImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The initial bit ensures RIGHT gravity is applied on the first executeBindings()
                // even without setIncoming().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ifIncomingLEFTRIGHT = 0;
        synchronized(this) {
            // Reading and clearing together keeps a concurrent setIncoming() from being lost,
            // because its bit starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean incoming = this.incoming;
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    // Example: incoming false, the default, gives Gravity.RIGHT, and true gives
                    // Gravity.LEFT.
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

            // The gravity is applied to the image, not to the root frame.
            com.lorrafen.whispar.android.binding.ViewBindings.setLayoutGravity(this.image, ifIncomingLEFTRIGHT);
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
    public static WhisparDetailsImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // The inflated layout is attached to root at once, using the default component.
        return (WhisparDetailsImageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_image, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WhisparDetailsImageBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/whispar_details_entry_image_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhisparDetailsImageBinding(component, view);
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
        synchronized(this) {
                // Set even for an unchanged value, so each call forces a pass.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.incoming);
        super.requestRebind();
    }
}
