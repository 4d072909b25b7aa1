/*
 * Holds the views of a call layout inside a frame root. There is a call button image; an error
 * container with text and a button; and an ongoing-call container with a profile image and
 * duration text. The constructor takes eight slots from mapBindings, assigns each field by its
 * index in the static table, attaches the binding to the root and queues a pass. No variables are
 * declared, so this binding sets no text or visibility: executeBindings only clears the flags, and
 * callers drive every view through the public fields.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class CommunicationsBarCallBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_button, 1);
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        // The error button takes slot 4, inside the error container's slots 2 to 4. The
        // ongoing-call views use slots 5 to 7.
        sViewsWithIds.put(R.id.error_button, 4);
        sViewsWithIds.put(R.id.call_ongoing_container, 5);
        sViewsWithIds.put(R.id.call_profile_image, 6);
        sViewsWithIds.put(R.id.call_duration, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView callButton;
    public final android.widget.TextView callDuration;
    public final android.widget.LinearLayout callOngoingContainer;
    public final de.hdodenhof.circleimageview.CircleImageView callProfileImage;
    /**
     * errorButton is cast to Button, while callButton is an ImageView. Each type must match the
     * layout or construction fails.
     */
    public final android.widget.Button errorButton;
    public final android.widget.LinearLayout errorContainer;
    public final android.widget.TextView errorText;
    private final android.widget.FrameLayout root;

    private CommunicationsBarCallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root and the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.callButton = (android.widget.ImageView) bindings[1];
        this.callDuration = (android.widget.TextView) bindings[7];
        this.callOngoingContainer = (android.widget.LinearLayout) bindings[5];
        this.callProfileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.errorButton = (android.widget.Button) bindings[4];
        this.errorContainer = (android.widget.LinearLayout) bindings[2];
        this.errorText = (android.widget.TextView) bindings[3];
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker after mapping; setRootTag then places this binding on
        // the root.
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // Single full-rebind flag, so hasPendingBindings is true until the first pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers keeps the check consistent with
            // invalidateAll and executeBindings.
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

    public static CommunicationsBarCallBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates into root with attachToParent true and casts the returned binding to this
        // class.
        return (CommunicationsBarCallBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.communications_bar_call, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommunicationsBarCallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker passes. Others throw before the constructor
        // runs.
        if (!"layout/communications_bar_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationsBarCallBinding(bindingComponent, view);
    }
}
