/*
 * Shows one suggestion card and wires its accept, decline, profile image, voicemail card and
 * overlay to click listeners built from this view. It also shows how many more suggestions remain.
 * Dependencies are injected in the constructor only outside edit mode, so every method that
 * touches them assumes injection has happened. While the view is attached to a window it is
 * registered on the event bus, and each CountHolder event recomputes the remaining count from the
 * suggestions manager. setActive enables or disables the accept and decline buttons, toggles the
 * get-started hint and refreshes the count, because the count label only shows while the view is
 * active.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.SuggestionProfileBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.model.CountHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.util.HtmlTextHelper;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;

import java.io.File;

/**
 * Custom view showing a new suggestion and handling interactions like clicking the profile
 * image, recording a voicemail message or simply accepting/declining.
 */
public class NewSuggestionProfileView extends FrameLayout {

    /**
     * Callbacks for the card's outcomes; acceptance passes the recorded voicemail file along with
     * the suggestion.
     */
    public static interface SuggestionListener {

        void onSuggestionDeclined(SuggestionDto suggestionDto);

        void onProfileClicked(ProfileResponseDto profileResponseDto);

        void onSuggestionAccepted(SuggestionDto suggestionDto, File recordedVoicemail);
    }

    ProfileDateFormatter dateFormatter;
    Picasso picasso;
    ImageUrlResolver imageUrlResolver;
    ProfileImageLoader profileImageLoader;
    AudioRecorder audioRecorder;
    AudioPlayer audioPlayer;
    public AudioSourceFactory audioSourceFactory;
    SuggestionsManager suggestionsManager;
    SpacingCalculator spacingCalculator;
    Bus eventBus;

    public SuggestionDto suggestion;
    private boolean active;

    public SuggestionProfileBinding binding;
    SuggestionListener listener;

    boolean buttonsEnabled = true;

    public NewSuggestionProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = SuggestionProfileBinding.inflate(inflater, this);
        // In the layout editor nothing is wired or injected, so the preview shows only the
        // inflated layout.
        if (!isInEditMode()) {

            binding.acceptButton.setOnClickListener(SuggestionViewToggleClickListener.create(this));
            binding.declineButton.setOnClickListener(SuggestionActionClickListener.create(this));
            binding.profileImageWrapper.setOnClickListener(SuggestionProfileClickListener.create(this));

            binding.recordVoicemailCard.setListener(new SuggestionVoicemailRecordedListener(this));
            binding.cardOverlay.setOnClickListener(SuggestionRetryClickListener.create(this));

            ApplicationComponentHolder.component.inject(this);

            // Runs after injection because updateRemainingCount needs the suggestions manager. The
            // active flag is still false here, so the card starts with the hint visible and both
            // buttons disabled.
            setActive(active);
        }
    }

    // Called by the event bus when the suggestions changed.
    @Subscribe
    public void onNewSuggestionsChanged(CountHolder countHolder) {
        updateRemainingCount();
    }

    public final void updateRemainingCount() {
        SuggestionsManager manager = suggestionsManager;
        int suggestionCount;
        // If no suggestions are loaded yet, a load is requested and the count is taken as zero,
        // which hides the label until the next refresh.
        if (manager.suggestions == null) {
            manager.loadSuggestions(null);
            suggestionCount = 0;
        } else {
            suggestionCount = manager.suggestions.getSuggestions().size() + manager.suggestions.getHiddenSuggestionsCount();
        }
        // One less than the total. For example, 3 listed plus 2 hidden suggestions give 4, while a
        // total of 0 or 1 gives a value that hides the label.
        int remainingCount = suggestionCount - 1;
        if (remainingCount > 0 && active) {
            Resources resources = getContext().getResources();
            // The count is passed both as the plural quantity and as the format argument, so the
            // text takes the matching plural form and also shows the number.
            String quantityString = resources.getQuantityString(R.plurals.suggestions_more_to_go, remainingCount, remainingCount);
            HtmlTextHelper.setHtmlText(binding.newSuggestionToDiscover, false, quantityString);
            binding.newSuggestionToDiscover.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout, so the card does not shift when the
            // count drops.
            binding.newSuggestionToDiscover.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides all action views, stops the player and the recorder.
     */
    public final void hideActions() {
        binding.recordVoicemailCard.setVisibility(GONE);
        binding.cardOverlay.setVisibility(GONE);

        // Needs the injected player and recorder, so this must not be called on an edit-mode
        // instance.
        audioPlayer.stop();
        audioRecorder.stop();
    }

    public SuggestionDto getSuggestion() {
        return suggestion;
    }

    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            binding.getStartedHint.setVisibility(GONE);
        } else {
            binding.getStartedHint.setVisibility(VISIBLE);
        }
        binding.acceptButton.setEnabled(active);
        binding.declineButton.setEnabled(active);
        updateRemainingCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Registering only while attached keeps the bus from delivering count updates to a
            // view that is off screen; edit mode has no injected bus.
            eventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // Mirrors the registration in onAttachedToWindow, so each attach is matched by one
            // unregister.
            eventBus.unregister(this);
        }
    }

    public void setListener(SuggestionListener listener) {
        this.listener = listener;
    }

}
