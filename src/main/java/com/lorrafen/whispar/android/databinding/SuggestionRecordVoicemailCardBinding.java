/*
 * Holds typed references to the views of a suggestion card. The card has two LinearLayout
 * sections, each with its own CircleImageView and text, plus an AudioRecorderView and a skip
 * TextView. The private constructor fills ten slots from mapBindings() per viewsWithIds, clears
 * the root tag and queues one pass that writes nothing, since no variables are bound. inflate()
 * attaches the inflated card to the parent it is given.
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
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SuggestionRecordVoicemailCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.record_layout, 1);
        viewsWithIds.put(R.id.profile_image, 2);
        viewsWithIds.put(R.id.you_like, 3);
        viewsWithIds.put(R.id.leave_message, 4);
        viewsWithIds.put(R.id.review_layout, 5);
        viewsWithIds.put(R.id.profile_image_review, 6);
        viewsWithIds.put(R.id.your_message, 7);
        viewsWithIds.put(R.id.audio_recorder, 8);
        // Nine ids fill slots 1 to 9. Slot 0 is the root, giving the size 10 used below.
        viewsWithIds.put(R.id.skip, 9);
    }
    
    public final AudioRecorderView audioRecorder;
    public final TextView leaveMessage;
    private final LinearLayout rootLayout;
    public final CircleImageView profileImage;
    public final CircleImageView profileImageReview;
    public final LinearLayout recordLayout;
    public final LinearLayout reviewLayout;
    public final TextView skipButton;
    public final TextView youLikeText;
    public final TextView yourMessageText;

    /**
     * Overwritten with 1 in the constructor.
     */
    private long dirtyFlags = -1L;

    private SuggestionRecordVoicemailCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot order follows viewsWithIds, not field order. For example, audioRecorder is slot 8
        // and skipButton is slot 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.audioRecorder = (com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView) bindings[8];
        this.leaveMessage = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once bind() has accepted the view.
        this.rootLayout.setTag(null);
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.profileImageReview = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.recordLayout = (android.widget.LinearLayout) bindings[1];
        this.reviewLayout = (android.widget.LinearLayout) bindings[5];
        this.skipButton = (android.widget.TextView) bindings[9];
        this.youLikeText = (android.widget.TextView) bindings[3];
        this.yourMessageText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static SuggestionRecordVoicemailCardBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is true, so the card is added to root during inflation. Adding the
        // returned view to a parent again would throw, because it already has one.
        return (SuggestionRecordVoicemailCardBinding) DataBindingUtil.inflate(inflater, R.layout.suggestion_record_voicemail_card, root, true, DataBindingUtil.getDefaultComponent());
    }

    public static SuggestionRecordVoicemailCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag throws, and the message includes the tag found, which
        // may be null.
        if (!"layout/suggestion_record_voicemail_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestionRecordVoicemailCardBinding(bindingComponent, view);
    }
}
