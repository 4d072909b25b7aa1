/*
 * Binds the activity_tos_update layout: the constructor finds the scroll view root, two text views
 * and the accept button by index and exposes three of them as fields. The layout declares no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty mask. The
 * single 0x1 bit makes one pass run after construction or invalidateAll, and hasPendingBindings
 * reports true until it does. Instances come only from bind, which checks the root's tag first.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class ActivityTosUpdateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: title to 1, text to 2 and the
     * accept button to 3. Slot 0 is the root.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    public final Button acceptButton;
    /**
     * A value of 0 means no rebind is pending; the constructor replaces the initial -1.
     */
    private  long dirtyFlags = -1;
    private final ScrollView scrollView;
    public final TextView text;
    public final TextView title;

    static {
        viewIndexes.put(R.id.title, 1);
        viewIndexes.put(R.id.text, 2);
        viewIndexes.put(R.id.button_accept, 3);
    }

    private ActivityTosUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed, one for the root plus the three mapped views, so the count must
        // exceed the highest index in viewIndexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes,viewIndexes);
        this.acceptButton = (Button) bindings[3];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.text = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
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
            dirtyFlags = 0x1L;
        }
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
    }
    public static ActivityTosUpdateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with no tag, throws instead of having its
        // children cast to the wrong types.
        if (!"layout/activity_tos_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTosUpdateBinding(bindingComponent, view);
    }
}
