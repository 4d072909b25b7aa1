/*
 * Gives typed access to the views of the settings layout: a SystemWindowFrameLayout root, five
 * LinearLayout items and a CircleImageView, with no data bound to them. The constructor maps six
 * views by id and the root by its tag, then schedules one pass that only clears dirtyFlags.
 * Instances are created through inflate or bind.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Index 0 is left for the root. These six ids fill slots 1 to 6 of the seven-slot array
        // read in the constructor.
        viewsWithIds.put(R.id.item_search, 1);
        viewsWithIds.put(R.id.item_availability, 2);
        viewsWithIds.put(R.id.item_feedback, 3);
        viewsWithIds.put(R.id.item_help, 4);
        viewsWithIds.put(R.id.item_my_account, 5);
        viewsWithIds.put(R.id.my_account_image, 6);
    }
    public final LinearLayout itemAvailability;
    public final LinearLayout itemFeedback;
    public final LinearLayout itemHelp;
    public final LinearLayout itemMyAccount;
    public final LinearLayout itemSearch;
    private final SystemWindowFrameLayout rootView;
    public final CircleImageView myAccountImage;
    /**
     * The constructor replaces -1 with 1. The field is nonzero only while a pass is pending.
     */
    private long dirtyFlags = -1;

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.itemAvailability = (LinearLayout) bindings[2];
        this.itemFeedback = (LinearLayout) bindings[3];
        this.itemHelp = (LinearLayout) bindings[4];
        this.itemMyAccount = (LinearLayout) bindings[5];
        this.itemSearch = (LinearLayout) bindings[1];
        this.rootView = (SystemWindowFrameLayout) bindings[0];
        // Only the root was matched by its binding tag, so only its tag is reset to null here.
        this.rootView.setTag(null);
        this.myAccountImage = (CircleImageView) bindings[6];
        setRootTag(root);
        synchronized(this) {
                // One pending pass, so hasPendingBindings() stays true until executeBindings() runs
                // once.
                dirtyFlags =  1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags !=  0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This is the only effect of a pass. Afterwards hasPendingBindings() returns false until
        // invalidateAll() sets the flag again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must add the returned root to a parent.
        return (FragmentSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or foreign root tag throws here, before any cast in the constructor runs.
        if (!"layout/fragment_settings_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, root);
    }
}
