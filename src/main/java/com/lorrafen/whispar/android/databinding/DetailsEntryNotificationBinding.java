/*
 * Binds a notification entry row and aligns its text left or right from one boolean.
 * setStartAligned, called directly or through setVariable with BR.startAligned, stores the value,
 * sets dirty bit 0x1 and schedules a rebind; construction and invalidateAll set bit 0x2 instead.
 * executeBindings takes and clears the mask under the lock. If either bit is set, it gives the
 * text view Gravity.LEFT when startAligned is true and Gravity.RIGHT otherwise.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class DetailsEntryNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Defaults to false, so the first pass, which bit 0x2 forces, right-aligns the text until
     * setStartAligned(true) is called.
     */
    private boolean startAligned;
    public final ImageView icon;
    public final LinearLayout container;
    private  long dirtyFlags = -1;
    public final TextView text;

    static {
        // Only the icon is looked up by id. The container (slot 0) and the text (slot 1) are found
        // by their binding tags, which the constructor then clears.
        viewIndexes.put(R.id.icon, 2);
    }

    private DetailsEntryNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes,viewIndexes);
        this.icon = (ImageView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x2 marks everything dirty, so the first pass applies a gravity even though
            // startAligned was never set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.startAligned :
                // The cast unboxes the argument, so passing null for this id throws
                // NullPointerException.
                setStartAligned((boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setStartAligned(boolean StartAligned) {
        this.startAligned = StartAligned;
        synchronized(this) {
            // The mask is changed under the lock because executeBindings reads and resets it
            // during the rebind pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startAligned);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the mask in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int startAlignedViewUtilsGetLayoutGravity = 0;
        boolean startAligned = this.startAligned;

        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(startAligned) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // For example, startAligned true gives Gravity.LEFT, while false, including the
                // default, gives Gravity.RIGHT.
                startAlignedViewUtilsGetLayoutGravity = startAligned ? Gravity.LEFT : Gravity.RIGHT;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A pass whose mask had neither bit 0x1 nor bit 0x2 leaves the text's gravity as it
            // was.
            this.text.setGravity(startAlignedViewUtilsGetLayoutGravity);
        }
    }
    public static DetailsEntryNotificationBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is true, so inflation adds the new row to root. The cast depends on
        // DataBindingUtil returning this binding type for this layout.
        return (DetailsEntryNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_notification, root, true, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsEntryNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guarantees that the view tree matches the slot layout the constructor
        // casts against.
        if (!"layout/whispar_details_entry_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsEntryNotificationBinding(bindingComponent, view);
    }
}
