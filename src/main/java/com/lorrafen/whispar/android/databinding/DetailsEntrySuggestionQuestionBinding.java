/*
 * Binds a suggested-question row made of a button inside a container and aligns the container left
 * or right from one boolean. setStartAligned records the value, sets dirty bit 0x1 and schedules a
 * rebind; construction and invalidateAll set bit 0x2. executeBindings snapshots and clears the
 * mask. When either bit was set, it passes Gravity.LEFT for true or Gravity.RIGHT for false to
 * ViewBindings.setLayoutGravity on the container.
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
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;

public final class DetailsEntrySuggestionQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Left false until setStartAligned runs, so the first pass gives Gravity.RIGHT.
     */
    private boolean startAligned;
    private  long dirtyFlags = -1;
    public final Button button;
    public final FrameLayout container;

    static {
        // Only the button is mapped by id, to slot 1. The container in slot 0 is found by its tag.
        viewIndexes.put(R.id.button, 1);
    }

    private DetailsEntrySuggestionQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are needed: the container root and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes,viewIndexes);
        this.button = (Button) bindings[1];
        this.container = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the container.
        this.container.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x2 is the all-dirty bit, so the first pass runs even if no variable is ever
            // set.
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
                // Returns true only for BR.startAligned, telling the caller that the variable
                // belongs to this layout. A null argument throws when it is unboxed.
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
            // Bit 0x1 records that startAligned changed; it is set under the lock that
            // executeBindings also takes.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startAligned);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change made after this snapshot sets new bits and requests another pass, so it is
            // not lost.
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

                // For example, startAligned false gives Gravity.RIGHT, so the container sits at
                // the right of its parent.
                startAlignedViewUtilsGetLayoutGravity = startAligned ? Gravity.LEFT : Gravity.RIGHT;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sets the container's layout gravity through ViewBindings, which places the whole row
            // rather than the button's text.
            ViewBindings.setLayoutGravity(this.container, startAlignedViewUtilsGetLayoutGravity);
        }
    }
    public static DetailsEntrySuggestionQuestionBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // With attachToRoot true, the inflated row is added to root at once.
        return (DetailsEntrySuggestionQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_suggestion_question, root, true, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsEntrySuggestionQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps the constructor from casting views from some other layout.
        if (!"layout/whispar_details_entry_suggestion_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsEntrySuggestionQuestionBinding(bindingComponent, view);
    }
}
