/*
 * Gives typed access to the views of fragment_edit_availability_setting: a LinearLayout root with
 * a TextView, a ListView and a Button. The layout binds no variables, so setVariable accepts
 * nothing and executeBindings just clears the dirty flag. The constructor and invalidateAll set
 * that flag to 1. inflate builds the views without attaching them, and bind accepts only a root
 * tagged for this layout.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

public final class FragmentEditAvailabilitySettingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks the binding dirty from construction. Afterwards the flag holds 1 while a pass is
     * due and 0 once it has run.
     */
    private long mDirtyFlags = -1L;
    public final Button addAvailabilityButton;
    public final TextView emptyView;
    public final ListView availabilityList;
    private final LinearLayout container;

    static
    {
        sIncludes = null;
        // The three children are found by view id and stored in slots 1–3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_availability_empty_view, 1);
        sViewsWithIds.put(R.id.edit_availability_list, 2);
        sViewsWithIds.put(R.id.edit_availability_add, 3);
    }

    private FragmentEditAvailabilitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addAvailabilityButton = ((Button) bindings[3]);
        this.emptyView = ((TextView) bindings[1]);
        this.availabilityList = ((ListView) bindings[2]);
        this.container = ((LinearLayout) bindings[0]);
        // Only the root's binding tag is cleared. setRootTag then attaches this binding to it.
        this.container.setTag(null);
        setRootTag(root);
        synchronized(this)
        {
            // Marks the one pending pass that executeBindings() will clear. Until then,
            // hasPendingBindings() reports pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // With no layout variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected final void executeBindings()
    {
        synchronized(this) {
                // Clears the flag only; no view is written.
                mDirtyFlags = 0;
        }
    }
    public static FragmentEditAvailabilitySettingBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // attachToRoot is false, so the caller adds the returned root itself.
        return (FragmentEditAvailabilitySettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_edit_availability_setting, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditAvailabilitySettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Any other tag, or no tag, makes bind throw a RuntimeException that names the tag found.
        if(!"layout/fragment_edit_availability_setting_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new FragmentEditAvailabilitySettingBinding(bindingComponent, view);
        }
    }
}
