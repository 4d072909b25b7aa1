/*
 * Lays out a details message text as incoming or outgoing. The text view is itself the layout
 * root, and one boolean chooses its left and right margins and its gravity. setIncoming() sets
 * dirty bit 0x1, while the constructor and invalidateAll() set 0x2. executeBindings() takes and
 * clears the flags under the lock, resolves both margins from the text view's resources, and
 * writes the margins and gravity when either bit is set.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class WhisparDetailsMessageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table. The only view is the root, which is found by its tag in the single
        // slot.
        sViewsWithIds = null;
    }
    // views
    public final TextView messageText;
    // variables
    private boolean incoming;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;

    private WhisparDetailsMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 holds the root, which here is the TextView itself.
        this.messageText = (android.widget.TextView) bindings[0];
        this.messageText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The initial bit makes the first executeBindings() apply the outgoing layout, as
                // incoming defaults to false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float rightMargin = 0;
        float leftMargin = 0;
        int ifIncomingLEFTRIGHT = 0;
        synchronized(this) {
            // Zeroing inside the lock means a setIncoming() during this pass sets a fresh bit and
            // starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean incoming = this.incoming;
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    // Example: incoming true gives a left margin from R.dimen.zero, a right margin
                    // from the message margin dimen, and Gravity.LEFT. false swaps the margins and
                    // gives Gravity.RIGHT.
                    if(incoming) {
                            dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                }

                // read incoming ? zero : whispar_details_entry_message_margin
                leftMargin = ((incoming) ? (messageText.getResources().getDimension(R.dimen.zero)) : (messageText.getResources().getDimension(R.dimen.whispar_details_entry_message_margin)));
                // read incoming ? LEFT : RIGHT
                ifIncomingLEFTRIGHT = ((incoming) ? (Gravity.LEFT) : (Gravity.RIGHT));
                // read incoming ? whispar_details_entry_message_margin : zero
                rightMargin = ((incoming) ? (messageText.getResources().getDimension(R.dimen.whispar_details_entry_message_margin)) : (messageText.getResources().getDimension(R.dimen.zero)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The margins are float pixel values from getDimension(), and all three writes go to
            // the same view.
            com.lorrafen.whispar.android.binding.ViewBindings.setRightMargin(this.messageText, rightMargin);
            com.lorrafen.whispar.android.binding.ViewBindings.setLeftMargin(this.messageText, leftMargin);
            com.lorrafen.whispar.android.binding.ViewBindings.setLayoutGravity(this.messageText, ifIncomingLEFTRIGHT);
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
    public static WhisparDetailsMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // The inflated layout is attached to root at once, using the default component.
        return (WhisparDetailsMessageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_message, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WhisparDetailsMessageBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/whispar_details_entry_message_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhisparDetailsMessageBinding(component, view);
    }

    /**
     * Always marks dirty. Each call resolves both dimensions again on the next executeBindings().
     */
    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.incoming);
        super.requestRebind();
    }
}
