/*
 * Holds typed references to the views of the new-suggestion profile layout. These are the profile
 * image and label, the audio progress view and player button, the accept and decline buttons,
 * hints, an overlay and a record-voicemail card. No variables or expressions are bound, so the
 * dirty flag only records that a rebind was requested: the constructor and invalidateAll() set it,
 * and executeBindings() clears it. All behaviour of these views is left to callers through the
 * public fields.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.ui.profile.image.ProfileImageView;
import com.lorrafen.whispar.android.ui.suggestions.SuggestionRecordVoicemailCard;

public final class SuggestionProfileBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All thirteen child views are found by id, in slots 1 to 13. Slot 0 holds the root, which
        // is found by its tag; together that gives the 14 slots the constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_wrapper, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.profile_text, 3);
        sViewsWithIds.put(R.id.profile_label, 4);
        sViewsWithIds.put(R.id.premium_badge, 5);
        sViewsWithIds.put(R.id.audio_progress, 6);
        sViewsWithIds.put(R.id.audio_player_button, 7);
        sViewsWithIds.put(R.id.button_decline, 8);
        sViewsWithIds.put(R.id.button_accept, 9);
        sViewsWithIds.put(R.id.get_started_hint, 10);
        sViewsWithIds.put(R.id.new_suggestion_to_discover, 11);
        sViewsWithIds.put(R.id.card_overlay, 12);
        sViewsWithIds.put(R.id.record_voicemail_card, 13);
    }
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    public final FloatingAudioPlayerButton audioPlayerButton;
    public final AudioProgressView audioProgress;
    public final ImageButton acceptButton;
    public final ImageButton declineButton;
    public final View cardOverlay;
    public final TextView getStartedHint;
    /**
     * Private, unlike the other view fields. The binding only clears its tag.
     */
    private final android.widget.FrameLayout rootLayout;
    public final TextView newSuggestionToDiscover;
    public final ImageView premiumBadge;
    public final ProfileImageView profileImage;
    public final android.widget.FrameLayout profileImageWrapper;
    public final ProfileLabelLayout profileLabel;
    public final android.widget.FrameLayout profileText;
    public final SuggestionRecordVoicemailCard recordVoicemailCard;

    private SuggestionProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.audioPlayerButton = (com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton) bindings[7];
        this.audioProgress = (com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView) bindings[6];
        this.acceptButton = (android.widget.ImageButton) bindings[9];
        this.declineButton = (android.widget.ImageButton) bindings[8];
        this.cardOverlay = (android.view.View) bindings[12];
        this.getStartedHint = (android.widget.TextView) bindings[10];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root is the only view here with a binding tag to clear.
        this.rootLayout.setTag(null);
        this.newSuggestionToDiscover = (android.widget.TextView) bindings[11];
        this.premiumBadge = (android.widget.ImageView) bindings[5];
        this.profileImage = (com.lorrafen.whispar.android.ui.profile.image.ProfileImageView) bindings[2];
        this.profileImageWrapper = (android.widget.FrameLayout) bindings[1];
        this.profileLabel = (com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout) bindings[4];
        this.profileText = (android.widget.FrameLayout) bindings[3];
        // Cast from slot 13, the last entry in the id table.
        this.recordVoicemailCard = (SuggestionRecordVoicemailCard) bindings[13];
        setRootTag(root);
        synchronized(this) {
                // Replaces the -1 field initial value with the single bit, so hasPendingBindings()
                // reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No expressions are bound here, so executeBindings() only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the single bit rather than OR-ing it in, because no other bits exist here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change causes a rebind.
        return false;
    }
    public static SuggestionProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // The inflated layout is attached to root at once, using the default binding component.
        return (SuggestionProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_new_suggestion_profile, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SuggestionProfileBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/view_new_suggestion_profile_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestionProfileBinding(component, view);
    }
}
