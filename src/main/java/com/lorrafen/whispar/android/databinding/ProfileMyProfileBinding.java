/*
 * Holds typed references to the eleven views of the profile_my_profile layout, so callers reach
 * them through fields. bind() checks the root's layout tag. The private constructor then has
 * mapBindings() walk the hierarchy and fill an array whose slots follow the viewsWithIds table,
 * with slot 0 for the root. The layout binds no variables, so setVariable() rejects every id and
 * executeBindings() only clears the dirty flag. The flag exists so hasPendingBindings() and
 * invalidateAll() keep the ViewDataBinding contract. inflate() creates the binding through
 * DataBindingUtil with the default component.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderView;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyAudioProfileFAB;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer;
import com.lorrafen.whispar.android.view.CompatProgressBar;

public final class ProfileMyProfileBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings() gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings(). Slot 0 is the root, so
     * these run from 1 to 10 and the array size passed below must stay one above the largest slot.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.profile_header, 1);
        viewsWithIds.put(R.id.fab_audio_player, 2);
        viewsWithIds.put(R.id.uploading_status_layout, 3);
        viewsWithIds.put(R.id.uploading_status_progress_bar, 4);
        viewsWithIds.put(R.id.uploading_status_text, 5);
        viewsWithIds.put(R.id.profile_about, 6);
        viewsWithIds.put(R.id.profile_information, 7);
        viewsWithIds.put(R.id.profile_availability_label, 8);
        viewsWithIds.put(R.id.profile_availability_edit, 9);
        viewsWithIds.put(R.id.toolbar, 10);
    }
    
    public final MyAudioProfileFAB audioPlayerFab;
    public final TextView profileAbout;
    public final TextView profileAvailabilityEdit;
    public final TextView profileAvailabilityLabel;
    public final ProfileHeaderView profileHeader;
    public final ProfileDetailsItemContainer profileInformation;
    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    private final FrameLayout rootLayout;
    public final Toolbar toolbar;
    public final LinearLayout uploadingStatusLayout;
    public final CompatProgressBar uploadingStatusProgressBar;
    public final TextView uploadingStatusText;

    /**
     * Starts with all bits set, but the constructor overwrites it with 1 before the first rebind
     * request.
     */
    private long dirtyFlags = -1L;

    private ProfileMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: index 0 is the root and 1 to 10 follow viewsWithIds. Each cast below must
        // match the view class the layout uses at that slot, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.audioPlayerFab = (com.lorrafen.whispar.android.ui.profile.myprofile.MyAudioProfileFAB) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The layout tag was only needed for the check in bind(), so it is cleared here.
        // setRootTag() then associates the root with this binding.
        this.rootLayout.setTag(null);
        this.profileAbout = (android.widget.TextView) bindings[6];
        this.profileAvailabilityEdit = (android.widget.TextView) bindings[9];
        this.profileAvailabilityLabel = (android.widget.TextView) bindings[8];
        this.profileHeader = (com.lorrafen.whispar.android.ui.profile.ProfileHeaderView) bindings[1];
        this.profileInformation = (com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.uploadingStatusLayout = (android.widget.LinearLayout) bindings[3];
        this.uploadingStatusProgressBar = (com.lorrafen.whispar.android.view.CompatProgressBar) bindings[4];
        this.uploadingStatusText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work. This layout binds
            // no variables, so the single bit only forces one initial pass.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings(). With no variables, that pass does nothing beyond clearing
        // dirtyFlags.
        requestRebind();
    }

    /**
     * True while any dirty bit is set. Here only executeBindings() clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Re-marks the single bit and schedules a pass. Since no view is bound, the only visible
        // effect is that hasPendingBindings() is true until the pass runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static ProfileMyProfileBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is false: root supplies layout params, but the caller must add the
        // returned view itself.
        return (ProfileMyProfileBinding) DataBindingUtil.inflate(inflater, R.layout.profile_my_profile, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileMyProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker. A view from another layout,
        // or one with a null tag, throws, and the message shows the tag found.
        if (!"layout/profile_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileMyProfileBinding(bindingComponent, view);
    }
}
