/*
 * Binds the audio recorder layout to typed references: a record button and a recording review view
 * inside a percent-based frame root. The constructor maps the inflated view tree into an array
 * using the static id table and reads each view from its slot. It then marks the binding dirty and
 * requests a rebind. The layout declares no variables, so each binding pass only clears the dirty
 * flags, and callers work the two views directly. The constructor is private, so instances come
 * only from inflate or bind.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class AudioRecorderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so numbering starts at 1.
        sViewsWithIds.put(R.id.record_button, 1);
        sViewsWithIds.put(R.id.review_recording, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderButton recordButton;
    public final com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderReviewView reviewRecording;
    private final android.support.percent.PercentFrameLayout root;

    private AudioRecorderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two id-mapped views. Adding another view with an id
        // to the layout means raising this count and the table together.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.support.percent.PercentFrameLayout) bindings[0];
        this.root.setTag(null);
        this.recordButton = (com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderButton) bindings[1];
        this.reviewRecording = (com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderReviewView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // Only one flag exists here, meaning full rebind. It replaces the initial all-bits -1,
            // so hasPendingBindings reports true until the first executeBindings.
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

    public static AudioRecorderBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (AudioRecorderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.audio_recorder_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AudioRecorderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails this equals check. Binding a foreign view
        // therefore throws here, before any slot is cast to the wrong type.
        if (!"layout/audio_recorder_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AudioRecorderBinding(bindingComponent, view);
    }
}
