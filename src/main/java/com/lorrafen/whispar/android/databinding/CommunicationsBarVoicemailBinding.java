/*
 * Holds typed references into the communications_bar_voicemail layout: a FrameLayout root
 * containing an AudioRecorderView and a BubbleTooltipView. Nothing is bound to data, so
 * executeBindings simply clears the dirty flag that the constructor and invalidateAll set to 1.
 * Unlike the other two bar layouts here, inflate attaches the new views to the given parent.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipView;

public final class CommunicationsBarVoicemailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 makes the binding dirty until the constructor sets it to 1. executeBindings later brings
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    public final AudioRecorderView audioRecorder;
    private final FrameLayout container;
    public final BubbleTooltipView voicemailTooltip;

    static
    {
        sIncludes = null;
        // The recorder and the tooltip are found by id and stored in slots 1 and 2. Slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_recorder, 1);
        sViewsWithIds.put(R.id.voicemailTooltip, 2);
    }

    private CommunicationsBarVoicemailBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Three slots in all. The order in which the fields are read from the array below does not
        // matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.audioRecorder = ((AudioRecorderView) bindings[1]);
        this.container = ((FrameLayout) bindings[0]);
        // Only the root's binding tag is cleared before setRootTag links this binding to it.
        this.container.setTag(null);
        this.voicemailTooltip = ((BubbleTooltipView) bindings[2]);
        setRootTag(root);
        synchronized(this)
        {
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
        // The layout has no variables, so every id is rejected.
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
                // Only resets the flag; no view is written.
                mDirtyFlags = 0;
        }
    }
    public static CommunicationsBarVoicemailBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // attachToRoot is true here, so the inflated views are added to root as part of inflation.
        return (CommunicationsBarVoicemailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.communications_bar_voicemail, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommunicationsBarVoicemailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Any tag other than this layout's, null included, raises a RuntimeException naming the
        // tag found.
        if(!"layout/communications_bar_voicemail_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new CommunicationsBarVoicemailBinding(bindingComponent, view);
        }
    }
}
