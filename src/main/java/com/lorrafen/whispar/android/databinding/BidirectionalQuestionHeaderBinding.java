/*
 * Holds references to a header layout's intro text, category image and category label inside a
 * frame root. Construction maps four slots through the static id table, clears the root tag,
 * attaches the binding to the root and queues a pass. No variables are declared, so nothing writes
 * the label from data here; callers fill the views through the public fields. Only bind entry
 * points are offered.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorrafen.whispar.android.R;

public final class BidirectionalQuestionHeaderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_text, 1);
        sViewsWithIds.put(R.id.category_image, 2);
        // Slot numbers are per layout, so the 2 and 3 given to these ids hold only for this
        // binding's array.
        sViewsWithIds.put(R.id.category_label, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView categoryImage;
    public final android.widget.TextView categoryLabel;
    public final android.widget.TextView introText;
    private final android.widget.FrameLayout root;

    private BidirectionalQuestionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryImage = (android.widget.ImageView) bindings[2];
        this.categoryLabel = (android.widget.TextView) bindings[3];
        this.introText = (android.widget.TextView) bindings[1];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // The sole flag stands for full rebind. The first pass only clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static BidirectionalQuestionHeaderBinding bind(View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BidirectionalQuestionHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including an untagged view.
        if (!"layout/bidirectional_question_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BidirectionalQuestionHeaderBinding(bindingComponent, view);
    }
}
