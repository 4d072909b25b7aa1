/*
 * Binds the header of a profile details screen: a frame holding a profile header view and a
 * floating audio player button, with the latter two exposed by field. The layout declares no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty mask. Bit
 * 0x1, set by construction and invalidateAll, makes a single empty pass run, and
 * hasPendingBindings stays true until that pass has run.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderView;

public final class DetailsProfileHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private  long dirtyFlags = -1;
    public final FloatingAudioPlayerButton audioPlayerButton;
    private final FrameLayout frame;
    public final ProfileHeaderView profileHeader;

    static {
        // The profile header goes to slot 1 and the audio player button to slot 2. The frame in
        // slot 0 is found by its tag.
        viewIndexes.put(R.id.profile_header, 1);
        viewIndexes.put(R.id.fab_audio_player, 2);
    }

    private DetailsProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed: the frame and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes,viewIndexes);
        this.audioPlayerButton = (FloatingAudioPlayerButton) bindings[2];
        this.frame = (FrameLayout) bindings[0];
        // The frame is kept privately only so that its binding tag can be cleared here.
        this.frame.setTag(null);
        this.profileHeader = (ProfileHeaderView) bindings[1];
        setRootTag(root);
        synchronized(this) {
            // The 0x1 bit is the only flag; it just marks that one pass is still due.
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
        // Every id is reported as not handled, so setting a variable on this binding has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to push to the views, so the pass only marks the binding clean.
                this.dirtyFlags = 0;
        }
    }
    public static DetailsProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller is responsible for adding the returned view to a
        // parent.
        return (DetailsProfileHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_details_profile_header, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsProfileHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException before any view is cast.
        if (!"layout/whispar_details_profile_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsProfileHeaderBinding(bindingComponent, view);
    }
}
