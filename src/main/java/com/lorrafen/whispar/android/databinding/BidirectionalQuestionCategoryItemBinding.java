/*
 * Binds a category list item: a linear layout root with a label text view and an image view. The
 * category name is its single variable. It is set through setCategoryName or setVariable with
 * BR.categoryName; the setter marks bit 0x1 and asks for a rebind. executeBindings then writes the
 * name into the label. Bit 0x2 is the full-rebind flag, set at construction and by invalidateAll.
 * The image has no binding expression and is left to callers through its public field.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class BidirectionalQuestionCategoryItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label has no entry because it is located by its binding tag. Index 1 is left free
        // for it, and the image takes 2.
        sViewsWithIds.put(R.id.category_image, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView categoryImage;
    public final android.widget.TextView categoryLabel;
    /**
     * root is public in this class, alongside its two child views.
     */
    public final android.widget.LinearLayout root;
    // variables
    private String mCategoryName;

    private BidirectionalQuestionCategoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.categoryImage = (android.widget.ImageView) bindings[2];
        this.categoryLabel = (android.widget.TextView) bindings[1];
        this.categoryLabel.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // Starts with only the full-rebind bit; the -1 field initializer is overwritten before
            // any pass can run.
            mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.categoryName :
                // A non-String value under this id fails the cast. Unknown ids return false so the
                // caller knows nothing was stored.
                setCategoryName((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public final void setCategoryName(String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks that categoryName changed.
        // requestRebind then queues the pass that updates the label.
        notifyPropertyChanged(BR.categoryName);
        super.requestRebind();
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared atomically, so a setter that runs during the pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = mCategoryName;
        // Trace: construction leaves 0x2, and setCategoryName adds 0x1, giving 0x3. Either bit
        // passes this mask, so a single pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryLabel, categoryName);
        }
    }

    public static BidirectionalQuestionCategoryItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BidirectionalQuestionCategoryItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign layout tag throws, with the offending tag in the message.
        if (!"layout/bidirectional_question_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BidirectionalQuestionCategoryItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): categoryName
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
