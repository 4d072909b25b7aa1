/*
 * Lays out an audio entry of the details screen as incoming or outgoing. One boolean chooses, on
 * each pass, the left and right margins of both the player button and the progress view, and the
 * three bar colors of the progress view. setIncoming() sets dirty bit 0x1, while the constructor
 * and invalidateAll() set 0x2. executeBindings() takes and clears the flags under the lock,
 * resolves every value from the views' resources, and writes them when either bit is set. The
 * margins mirror each other, so the side that gets the gap flips with the flag.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView;

public final class WhisparDetailsAudioBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table. All three views carry binding tags, so mapBindings() finds them by
        // tag and the constructor clears each tag.
        sViewsWithIds = null;
    }
    // views
    public final AudioPlayerImageButton playerButton;
    public final AudioProgressView progressView;
    public final LinearLayout root;
    // variables
    private boolean incoming;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;

    private WhisparDetailsAudioBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.playerButton = (com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton) bindings[1];
        this.playerButton.setTag(null);
        this.progressView = (com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView) bindings[2];
        this.progressView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The initial bit makes the first executeBindings() apply the outgoing layout,
                // because incoming defaults to false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float progressLeftMargin = 0;
        float progressRightMargin = 0;
        int barForegroundColor = 0;
        int barBackgroundColor = 0;
        int barActiveForegroundColor = 0;
        float buttonLeftMargin = 0;
        float buttonRightMargin = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setIncoming() during this pass sets a
            // new bit and runs another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass follows the same flag.
        boolean incoming = this.incoming;
        // Dimensions come from getDimension() on the progressView or playerButton resources, and
        // colors come from getColorFromResource(). Nothing is cached across passes, so each pass
        // resolves them again.
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    // Example: incoming true gives both views a left margin from R.dimen.zero, a
                    // right margin from the button or progress margin dimen, and the incoming bar
                    // colors. false swaps the margins and uses the outgoing colors.
                    if(incoming) {
                            dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                    }
                }

                // read incoming ? zero : whispar_details_entry_audio_progress_margin
                progressLeftMargin = ((incoming) ? (progressView.getResources().getDimension(R.dimen.zero)) : (progressView.getResources().getDimension(R.dimen.whispar_details_entry_audio_progress_margin)));
                // read incoming ? whispar_details_entry_audio_progress_margin : zero
                progressRightMargin = ((incoming) ? (progressView.getResources().getDimension(R.dimen.whispar_details_entry_audio_progress_margin)) : (progressView.getResources().getDimension(R.dimen.zero)));
                // read incoming ? wap_incoming_bar_foreground : wap_outgoing_bar_foreground
                barForegroundColor = ((incoming) ? (getColorFromResource(progressView, R.color.wap_incoming_bar_foreground)) : (getColorFromResource(progressView, R.color.wap_outgoing_bar_foreground)));
                // read incoming ? wap_incoming_bar_background : wap_outgoing_bar_background
                barBackgroundColor = ((incoming) ? (getColorFromResource(progressView, R.color.wap_incoming_bar_background)) : (getColorFromResource(progressView, R.color.wap_outgoing_bar_background)));
                // read incoming ? wap_incoming_bar_active_foreground : wap_outgoing_bar_active_foreground
                barActiveForegroundColor = ((incoming) ? (getColorFromResource(progressView, R.color.wap_incoming_bar_active_foreground)) : (getColorFromResource(progressView, R.color.wap_outgoing_bar_active_foreground)));
                // read incoming ? zero : whispar_details_entry_audio_button_margin
                buttonLeftMargin = ((incoming) ? (playerButton.getResources().getDimension(R.dimen.zero)) : (playerButton.getResources().getDimension(R.dimen.whispar_details_entry_audio_button_margin)));
                // read incoming ? whispar_details_entry_audio_button_margin : zero
                buttonRightMargin = ((incoming) ? (playerButton.getResources().getDimension(R.dimen.whispar_details_entry_audio_button_margin)) : (playerButton.getResources().getDimension(R.dimen.zero)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The margins are float pixel values from getDimension() and are applied through the
            // ViewBindings setters.
            com.lorrafen.whispar.android.binding.ViewBindings.setLeftMargin(this.playerButton, buttonLeftMargin);
            com.lorrafen.whispar.android.binding.ViewBindings.setRightMargin(this.playerButton, buttonRightMargin);
            com.lorrafen.whispar.android.binding.ViewBindings.setLeftMargin(this.progressView, progressLeftMargin);
            com.lorrafen.whispar.android.binding.ViewBindings.setRightMargin(this.progressView, progressRightMargin);
            // The colors are resolved through the progress view's resources in executeBindings(),
            // not in the constructor.
            this.progressView.setBarBackgroundColor(barBackgroundColor);
            this.progressView.setBarForegroundColor(barForegroundColor);
            this.progressView.setBarActiveForegroundColor(barActiveForegroundColor);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.incoming :
                // The cast unboxes a Boolean. A null value throws NullPointerException and any
                // other type throws ClassCastException.
                setIncoming((boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static WhisparDetailsAudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        // The inflated layout is attached to root at once, using the default component.
        return (WhisparDetailsAudioBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.whispar_details_entry_audio, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WhisparDetailsAudioBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/whispar_details_entry_audio_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhisparDetailsAudioBinding(component, view);
    }

    /**
     * Always marks dirty. Each call re-resolves all four dimensions and three colors on the next
     * executeBindings().
     */
    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.incoming);
        super.requestRebind();
    }
}
