/*
 * Maps a communications bar layout: a container frame and a row of tab buttons for voicemail,
 * sound, sticker and call. Text badges sit next to the sound and sticker tabs. Construction reads
 * nine slots from mapBindings using the static id table, assigns each view, attaches the binding
 * to the root and requests the first pass. The layout binds no data, so badge text, visibility and
 * tab state are set by callers through the public fields. executeBindings merely resets the dirty
 * flags.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;

public final class CommunicationsBarBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.tabVoicemail, 3);
        sViewsWithIds.put(R.id.tabSound, 4);
        sViewsWithIds.put(R.id.tabSoundNewBadge, 5);
        sViewsWithIds.put(R.id.tabSticker, 6);
        sViewsWithIds.put(R.id.tabStickerNewBadge, 7);
        // The call tab is slot 8, the highest, so the array needs nine entries.
        sViewsWithIds.put(R.id.tabCall, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout container;
    private final android.widget.FrameLayout root;
    public final android.widget.ImageButton tabCall;
    public final android.widget.ImageButton tabSound;
    public final android.widget.TextView tabSoundNewBadge;
    public final android.widget.ImageButton tabSticker;
    public final android.widget.TextView tabStickerNewBadge;
    public final android.widget.ImageButton tabVoicemail;
    public final android.widget.LinearLayout tabs;

    private CommunicationsBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 9 must stay one more than the largest slot in the table; a smaller size would leave
        // views out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Assignments follow field order rather than slot order. Each index must still match the
        // table, e.g. tabCall reads slot 8 and tabVoicemail slot 3.
        this.tabCall = (android.widget.ImageButton) bindings[8];
        this.tabSound = (android.widget.ImageButton) bindings[4];
        this.tabSoundNewBadge = (android.widget.TextView) bindings[5];
        this.tabSticker = (android.widget.ImageButton) bindings[6];
        this.tabStickerNewBadge = (android.widget.TextView) bindings[7];
        this.tabVoicemail = (android.widget.ImageButton) bindings[3];
        this.tabs = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        synchronized(this) {
            // One flag only, meaning full rebind; it overwrites the initial -1.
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
            // Marks everything changed and queues a pass, which only clears the flag again.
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
        // No fields are observed, so changes never request a rebind.
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static CommunicationsBarBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Adds the bar to root at once, since attachToParent is true.
        return (CommunicationsBarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.communications_bar, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommunicationsBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails the equals check too and throws, with "null" in the message.
        if (!"layout/communications_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationsBarBinding(bindingComponent, view);
    }
}
