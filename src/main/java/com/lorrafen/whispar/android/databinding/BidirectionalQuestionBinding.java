/*
 * Binds one question row: a frame root, a text view that shows the question string, and a divider
 * view. The question is the only variable. setQuestion, or setVariable with BR.question, stores
 * it, raises dirty bit 0x1 and requests a rebind; executeBindings later copies it into the text
 * view. Bit 0x2 means full rebind and is set by the constructor and invalidateAll, so the first
 * pass writes the text even if no question was set. Only bind entry points exist; this class has
 * no inflate helper.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

public final class BidirectionalQuestionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id. The question text view is found through its own
        // binding tag, which is why it has no entry here and its tag is cleared after mapping.
        sViewsWithIds.put(R.id.item_divider, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View itemDivider;
    private final android.widget.FrameLayout root;
    private final android.widget.TextView questionText;
    // variables
    private String mQuestion;

    private BidirectionalQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, question text at 1, divider at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemDivider = (android.view.View) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.questionText = (android.widget.TextView) bindings[1];
        this.questionText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // 0x2 is the full-rebind bit from the flag mapping at the end of the class. It makes
            // the first pass apply the text.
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
            case BR.question :
                // The cast throws ClassCastException if a non-String value is passed under this
                // id. Every other id falls through and returns false.
                setQuestion((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public final void setQuestion(String Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit. For example, flags are 0x2 after
            // construction, and this call turns them into 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags under the lock matters. A setQuestion that arrives
            // during the pass sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String question = mQuestion;
        // The 0x3 mask covers both bits, so a changed question (0x1) or a full rebind (0x2) each
        // refresh the text. Flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, question);
        }
    }

    public static BidirectionalQuestionBinding bind(View view) {
        // Uses the default component from DataBindingUtil, for callers that have no custom
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BidirectionalQuestionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/bidirectional_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BidirectionalQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
