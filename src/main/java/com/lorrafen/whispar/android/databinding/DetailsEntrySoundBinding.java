/*
 * Binds a sound entry row and places its container at the left or right of its parent from one
 * boolean. setStartAligned stores the value, sets dirty bit 0x1 and schedules a rebind;
 * construction and invalidateAll set bit 0x2. executeBindings snapshots and clears the mask, then
 * turns startAligned into Gravity.LEFT or Gravity.RIGHT. It hands that value to
 * ViewBindings.setLayoutGravity for the container, so the row itself moves rather than its
 * content.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;

public final class DetailsEntrySoundBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * False until set, so the forced first pass uses Gravity.RIGHT.
     */
    private boolean startAligned;
    public final FrameLayout container;
    public final ImageView soundCircle;
    private  long dirtyFlags = -1;
    public final ImageView soundImage;

    static {
        // The circle and image views are found by id in slots 1 and 2. The container in slot 0 is
        // found through its binding tag.
        viewIndexes.put(R.id.sound_circle, 1);
        viewIndexes.put(R.id.sound_image, 2);
    }

    private DetailsEntrySoundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed: the root plus the two id-mapped images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes,viewIndexes);
        this.container = (FrameLayout) bindings[0];
        // Clearing the binding tag that mapBindings used to find the container keeps that tag from
        // lingering on the view.
        this.container.setTag(null);
        this.soundCircle = (ImageView) bindings[1];
        this.soundImage = (ImageView) bindings[2];
        setRootTag(root);
        synchronized(this) {
            // Bit 0x2 forces a first pass so the layout gravity is applied even though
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
                // setVariable accepts only BR.startAligned; a null argument fails when it is
                // unboxed.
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
            // The mask is updated under the lock because executeBindings reads and resets it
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
            // The snapshot and reset happen together under the lock, so a change made during the
            // pass sets new bits and schedules another pass.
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

                // For example, true gives Gravity.LEFT and false gives Gravity.RIGHT.
                startAlignedViewUtilsGetLayoutGravity = startAligned ? Gravity.LEFT : Gravity.RIGHT;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The gravity goes to the container's layout parameters through ViewBindings, not to
            // the container's own gravity.
            ViewBindings.setLayoutGravity(this.container, startAlignedViewUtilsGetLayoutGravity);
        }
    }
    public static DetailsEntrySoundBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflation attaches the row to root immediately, because attachToRoot is true.
        return (DetailsEntrySoundBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_sound, root, true, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsEntrySoundBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different or missing tag throws RuntimeException, and no binding is
        // created.
        if (!"layout/whispar_details_entry_sound_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsEntrySoundBinding(bindingComponent, view);
    }
}
