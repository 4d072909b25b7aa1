/*
 * Holds typed references to the views of the recorder button layout, all inside a percent-based
 * frame root. These are a background image, two circle images for the stopped and started states,
 * a microphone icon and a stop icon. Construction maps the view tree once into a six-slot array
 * indexed by the static id table and reads each field from its slot. Nothing is bound to data, so
 * executeBindings only clears the flags that the constructor and invalidateAll set. Instances come
 * from inflate, which attaches the layout to the given parent, or from bind on an existing view.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class AudioRecorderButtonBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_recorder_background, 1);
        sViewsWithIds.put(R.id.stopped_pink_circle, 2);
        sViewsWithIds.put(R.id.started_pink_circle, 3);
        sViewsWithIds.put(R.id.audio_recorder_mic, 4);
        // Slot numbers must match the indices read in the constructor. The stop icon takes slot 5,
        // so the array needs six entries.
        sViewsWithIds.put(R.id.audio_recorder_stop_icon, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView audioRecorderBackground;
    public final android.widget.ImageView audioRecorderMic;
    public final android.widget.ImageView audioRecorderStopIcon;
    /**
     * Unlike most sibling bindings, root is public here, so callers can reach the outer layout
     * without getRoot.
     */
    public final android.support.percent.PercentFrameLayout root;
    public final android.widget.ImageView startedPinkCircle;
    public final android.widget.ImageView stoppedPinkCircle;

    private AudioRecorderButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.audioRecorderBackground = (android.widget.ImageView) bindings[1];
        this.audioRecorderMic = (android.widget.ImageView) bindings[4];
        this.audioRecorderStopIcon = (android.widget.ImageView) bindings[5];
        this.root = (android.support.percent.PercentFrameLayout) bindings[0];
        // Clears the root's layout marker tag once it has been mapped. setRootTag then attaches
        // this binding to that same view.
        this.root.setTag(null);
        this.startedPinkCircle = (android.widget.ImageView) bindings[3];
        this.stoppedPinkCircle = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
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
        // Returns false for every id because the layout declares no variables. This tells the
        // caller that nothing was accepted.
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

    public static AudioRecorderButtonBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates with attachToParent true, so the new layout is added to root. The result is
        // cast to this class.
        return (AudioRecorderButtonBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.audio_recorder_button, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AudioRecorderButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/audio_recorder_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AudioRecorderButtonBinding(bindingComponent, view);
    }
}
