/*
 * Exposes the views of the recording review layout, all under a linear layout root. These are a
 * progress view and play button for playback, a container around that button, and back and send
 * controls. The constructor reads six mapped slots, clears the root tag, attaches itself to the
 * root view and requests the first binding pass. No variables exist, so the flags only track
 * whether a pass is pending, and executeBindings writes nothing to the views.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class AudioRecorderReviewViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_player_progress, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.audio_player_button_container, 3);
        // The container takes slot 3 and the button slot 4. Both the wrapper and the button get
        // their own public field.
        sViewsWithIds.put(R.id.audio_player_button, 4);
        sViewsWithIds.put(R.id.send_button, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton audioPlayerButton;
    public final android.widget.LinearLayout audioPlayerButtonContainer;
    public final com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView audioPlayerProgress;
    public final android.widget.LinearLayout backButton;
    public final android.widget.LinearLayout sendButton;
    /**
     * root stays private; callers reach it through getRoot from the base class.
     */
    private final android.widget.LinearLayout root;

    private AudioRecorderReviewViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.audioPlayerButton = (com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton) bindings[4];
        this.audioPlayerButtonContainer = (android.widget.LinearLayout) bindings[3];
        this.audioPlayerProgress = (com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView) bindings[1];
        this.backButton = (android.widget.LinearLayout) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sendButton = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings rather than running it at once. hasPendingBindings
        // therefore stays true until that pass runs.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is due. With a single flag, this is true from
            // construction or invalidateAll until executeBindings runs.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static AudioRecorderReviewViewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (AudioRecorderReviewViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.audio_recorder_review_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AudioRecorderReviewViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag, or no tag, is rejected with an exception that
        // names the tag it found.
        if (!"layout/audio_recorder_review_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AudioRecorderReviewViewBinding(bindingComponent, view);
    }
}
