/*
 * Shows a stack of suggested profiles, lets the user accept or decline the top one, and explains
 * why no more are available. Injection fills the service fields, onCreate registers a callback
 * that binds every stacked view and configures the empty-state view whenever a load finishes, and
 * onResume starts a load. Accept and decline both go through animateDecision, which animates the
 * top card away, stores the decision, moves that view to the bottom of the stack and rebinds it.
 * The views are switched active or inactive from audio player state changes, which are received
 * between onResume and onPause.
 */
package com.lorrafen.whispar.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;
import at.lorrafen.t4d.shared.user.dto.profile.suggestions.NewSuggestionsResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.suggestions.NotMoreSuggestionsReasonDto;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.FragmentNewSuggestionsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.model.CountHolder;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.model2.ProfileVoicemail;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackState;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.dialogs.StyledDialogFragment;
import com.lorrafen.whispar.android.ui.profile.SuggestedProfileActivity;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.LoadingView;
import com.lorrafen.whispar.android.view.NewSuggestionProfileView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SuggestionsFragment extends VisibilityAwareFragment implements
        NoSuggestionsView.NoSuggestionsListener, BackHandler, PlaybackStateListener, StyledDialogFragment.StyledDialogListener,
        NewSuggestionProfileView.SuggestionListener, ProfileDeleteTarget {

    private static final Logger LOG = LoggerFactory.getLogger(SuggestionsFragment.class);

    SuggestionsManager suggestionsManager;

    WhisparManager whisparManager;

    AudioPlayer audioPlayer;

    AudioSourceFactory audioSourceFactory;

    com.squareup.otto.Bus eventBus;

    AnalyticsTracker analyticsTracker;

    KeyValueStore preferences;

    ProfileService profileService;

    ScreenSeenTracker screenSeenTracker;


    /**
     * Cached copy of the HAS_NEW_SUGGESTION_DECLINED preference; once it is true, declines skip
     * the confirmation dialog.
     */
    private boolean hasDeclined;

    /**
     * Set in onCreateView; loadSuggestions and the load callback both dereference it, so neither
     * may run before the view exists.
     */
    private FragmentNewSuggestionsBinding binding;

    /**
     * Kept from onCreate so every loadSuggestions call hands the same callback to the manager.
     */
    private ResultCallback<SuggestionsManager.NewSuggestionsResponse> suggestionsCallback;
    /**
     * Set when a profile is opened so the next onBecameInvisible leaves audio playing; that method
     * clears it again.
     */
    private boolean openingProfile = false;
    /**
     * Latest successful response; it stays null until the first load succeeds, and until then
     * getSuggestion returns null for every index.
     */
    private NewSuggestionsResponseDto newSuggestions;


    @Override
    protected final void onStateChanged(ApplicationComponent stateComponent) {
        stateComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here so the decline confirmation stays off across launches after the first
        // confirmed decline.
        hasDeclined = preferences.getBoolean(HAS_NEW_SUGGESTION_DECLINED, false);

        // Receives each result of suggestionsManager.loadSuggestions under "suggestionsLoaded".
        // Success binds the stack and the empty-state view; failure switches the loading view to
        // an error with a retry action.
        suggestionsCallback = stickyEventBus.register("suggestionsLoaded", false, new EventCallback<SuggestionsManager.NewSuggestionsResponse>() {
            @Override
            public final void onEvent(SuggestionsManager.NewSuggestionsResponse result) {
                if (result.isSuccess()) {
                    binding.loadingView.updateState(LoadingView.LoadingState.SUCCESS, true);
                    newSuggestions = result.successData;

                    // The description list is built only when trace logging is on, so no loop over
                    // the suggestions runs otherwise.
                    if (LOG.isTraceEnabled()) {
                        List<String> ls = new ArrayList<>(newSuggestions.getSuggestions().size());
                        for (SuggestionDto dto : newSuggestions.getSuggestions()) {
                            ls.add(describeSuggestion(dto));
                        }
                        LOG.trace("suggestions loaded: {}", ls);
                    }
                    // Rebinds every stacked view; a view whose index is past the list gets a null
                    // suggestion and is hidden.
                    for (int i = 0; i < binding.profileViews.getChildCount(); i++) {
                        bindView(i);
                    }

                    // Recomputes the active state for the new top suggestion from the player's
                    // current status, because no playback event has to follow a load.
                    updateActiveState(audioPlayer.status);

                    if (newSuggestions != null) {
                        final NoSuggestionsView noSuggestions = binding.noSuggestions;
                        NotMoreSuggestionsReasonDto reason = newSuggestions.getNotMoreSuggestionsReason();
                        String uploadingText;
                        boolean uploading;
                        // Picks the content of the empty-state view by reason. model.id gets the
                        // large drawable, title and text get the message, and tag and priority get
                        // a caption and small icon for the action attached to firstButton. uri and
                        // icon, when non-null, get the caption and icon for a second action
                        // attached to detailContainer; null removes that option.
                        switch (reason) {
                            case NO_AUDIO_PROFILE:
                                noSuggestions.model.id = R.drawable.mic;
                                noSuggestions.model.title = noSuggestions.getString(R.string.no_more_suggestions_incomplete_profile_title);
                                noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_incomplete_profile_body));
                                noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_record_audio_profile_button);
                                noSuggestions.model.priority = R.drawable.mic_small;
                                noSuggestions.model.uri = null;
                                noSuggestions.model.icon = null;
                                noSuggestions.binding.setItem(noSuggestions.model);
                                // True while the task manager still lists any task tagged
                                // "uploadAudio"; the button is then swapped for a progress
                                // indicator below.
                                uploading = noSuggestions.taskService.getTasksByTag("uploadAudio").size() > 0;
                                noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noSuggestions.recordAudioProfile();
                                    }
                                });
                                uploadingText = noSuggestions.getString(R.string.no_more_suggestions_audio_uploading);
                                break;
                            case NO_PROFILE_PICTURE:
                                noSuggestions.model.id = R.drawable.profile_picture;
                                noSuggestions.model.title = noSuggestions.getString(R.string.no_more_suggestions_incomplete_profile_title);
                                noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_incomplete_profile_body));
                                noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_upload_picture_button);
                                noSuggestions.model.priority = R.drawable.picture_small;
                                noSuggestions.model.uri = null;
                                noSuggestions.model.icon = null;
                                noSuggestions.binding.setItem(noSuggestions.model);
                                // The same check, made for a pending picture upload under the
                                // "uploadNewPicture" tag.
                                uploading = noSuggestions.taskService.getTasksByTag("uploadNewPicture").size() > 0;
                                noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noSuggestions.uploadPicture();
                                    }
                                });
                                uploadingText = noSuggestions.getString(R.string.no_more_suggestions_picture_uploading);
                                break;
                            // No upload task applies to this reason, so the button is always
                            // shown.
                            case NO_MORE_SUGGESTIONS:
                                noSuggestions.model.id = R.drawable.hour_glass;
                                noSuggestions.model.title = noSuggestions.getString(R.string.no_more_suggestions_all_used_title);
                                noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_all_used_body));
                                noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_another_look_button);
                                noSuggestions.model.priority = R.drawable.take_another_look;
                                noSuggestions.model.uri = null;
                                noSuggestions.model.icon = null;
                                noSuggestions.binding.setItem(noSuggestions.model);
                                noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noSuggestions.takeAnotherLook();
                                    }
                                });
                                uploadingText = "";
                                uploading = false;
                                break;
                            // Text and actions depend on which of audio profile and main image the
                            // user has, and each of the first three branches breaks out of the
                            // switch. For example, with an audio profile but no main image, the
                            // picture-only text is shown with a single upload action.
                            case NO_MORE_AVAILABLE:
                                noSuggestions.model.id = null;
                                noSuggestions.model.title = noSuggestions.getString(R.string.no_more_suggestions_not_enough_title);
                                // Both are missing: recording audio is the first action and
                                // uploading a picture the second.
                                if (!noSuggestions.utilityHelper.hasAudioProfile() && !noSuggestions.utilityHelper.hasMainImage()) {
                                    noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_not_enough_incomplete_both));
                                    noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_record_audio_profile_button);
                                    noSuggestions.model.priority = R.drawable.mic_small;
                                    noSuggestions.model.uri = noSuggestions.getString(R.string.no_more_suggestions_upload_picture_button);
                                    noSuggestions.model.icon = R.drawable.picture_small;
                                    noSuggestions.binding.setItem(noSuggestions.model);
                                    noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.recordAudioProfile();
                                        }
                                    });
                                    noSuggestions.binding.detailContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.uploadPicture();
                                        }
                                    });
                                    uploadingText = "";
                                    uploading = false;
                                    break;
                                }
                                if (!noSuggestions.utilityHelper.hasAudioProfile() && noSuggestions.utilityHelper.hasMainImage()) {
                                    noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_not_enough_incomplete_audio));
                                    noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_record_audio_profile_button);
                                    noSuggestions.model.priority = R.drawable.mic_small;
                                    noSuggestions.model.uri = null;
                                    noSuggestions.model.icon = null;
                                    noSuggestions.binding.setItem(noSuggestions.model);
                                    noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.recordAudioProfile();
                                        }
                                    });
                                    uploadingText = "";
                                    uploading = false;
                                    break;
                                }
                                if (noSuggestions.utilityHelper.hasAudioProfile() && !noSuggestions.utilityHelper.hasMainImage()) {
                                    noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_not_enough_incomplete_picture));
                                    noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_upload_picture_button);
                                    noSuggestions.model.priority = R.drawable.picture_small;
                                    noSuggestions.model.uri = null;
                                    noSuggestions.model.icon = null;
                                    noSuggestions.binding.setItem(noSuggestions.model);
                                    noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.uploadPicture();
                                        }
                                    });
                                    uploadingText = "";
                                    uploading = false;
                                    break;
                                }
                                // This is the only remaining combination, a complete profile, and
                                // it falls through to default to get an empty uploadingText and
                                // uploading set to false.
                                if (noSuggestions.utilityHelper.hasAudioProfile() && noSuggestions.utilityHelper.hasMainImage()) {
                                    noSuggestions.model.setText(noSuggestions.getString(R.string.no_more_suggestions_not_enough_complete_profile));
                                    noSuggestions.model.tag = noSuggestions.getString(R.string.no_more_suggestions_another_look_button);
                                    noSuggestions.model.priority = R.drawable.take_another_look;
                                    // offer a wider search area only below a radius of 100
                                    if (noSuggestions.utilityHelper.getCurrentProfile().getSearchSetting().getRadius().intValue() < 100) {
                                        // For example, a radius of 99 reaches this branch, while
                                        // 100 takes the else branch and shows no second action.
                                        noSuggestions.model.uri = noSuggestions.getString(R.string.no_more_suggestions_expand_search_area_button);
                                        noSuggestions.model.icon = R.drawable.expand_search_area;
                                    } else {
                                        noSuggestions.model.uri = null;
                                        noSuggestions.model.icon = null;
                                    }
                                    noSuggestions.binding.setItem(noSuggestions.model);
                                    noSuggestions.binding.firstButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.takeAnotherLook();
                                        }
                                    });
                                    noSuggestions.binding.detailContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noSuggestions.expandSearchArea();
                                        }
                                    });
                                }
                                // falls through
                            default:
                                // Reached by reasons not listed above and by the complete-profile
                                // branch; either way the button is shown with no upload progress.
                                uploadingText = "";
                                uploading = false;
                                break;
                        }
                        // While uploading, the action button is hidden and the message is replaced
                        // by the uploading text with a progress indicator. Otherwise the button is
                        // shown and the progress hidden, which undoes an earlier uploading state
                        // on the same view.
                        if (uploading) {
                            noSuggestions.binding.firstButton.setVisibility(View.GONE);
                            noSuggestions.model.setText(uploadingText);
                            noSuggestions.binding.uploadingProgress.setVisibility(View.VISIBLE);
                        } else {
                            noSuggestions.binding.firstButton.setVisibility(View.VISIBLE);
                            noSuggestions.binding.uploadingProgress.setVisibility(View.GONE);
                        }
                        // The settings action is wired for every reason.
                        noSuggestions.binding.settingsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noSuggestions.openSettings();
                            }
                        });
                    }
                } else {
                    // On failure, the retry action reruns loadSuggestions through
                    // DeclineRetryRunnable.
                    binding.loadingView.setErrorMessage(ApiErrorHandler.getApiErrorMessage(getActivity(), result));
                    binding.loadingView.setOnRetry(DeclineRetryRunnable.create(SuggestionsFragment.this));
                    binding.loadingView.updateState(LoadingView.LoadingState.ERROR, true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewSuggestionsBinding.inflate(inflater, container);
        // Every stacked view reports accept, decline and profile clicks back to this fragment.
        for (int i = 0; i < binding.profileViews.getChildCount(); i++) {
            final NewSuggestionProfileView view = getSuggestionView(i);
            view.setListener(SuggestionsFragment.this);
        }
        // The empty-state view reports its actions to this fragment through NoSuggestionsListener.
        binding.noSuggestions.setListener(this);

        // Shown only on a fresh creation; after recreation the fragment manager restores an
        // already shown dialog by itself.
        if(savedInstanceState == null && !screenSeenTracker.hasSeen(SUGGESTIONS_EXPLANATION)){
            // explain suggestions until the explanation was confirmed
            StyledDialogFragment styledDialogFragment = StyledDialogFragment.newInstance(
                    getString(R.string.suggestions_popup_title),
                    R.drawable.suggestions_bullseye_large,
                    getString(R.string.suggestions_popup_description),
                    getString(R.string.suggestions_popup_close_button));

            // This fragment becomes the dialog's target and implements StyledDialogListener; the
            // "dialog" tag is how onButtonClicked finds the dialog again.
            styledDialogFragment.setTargetFragment(this,0);
            styledDialogFragment.show(getFragmentManager(),"dialog");
        }


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus and player listeners are registered only while the fragment is resumed and are
        // removed in onPause, so a paused fragment gets no events.
        eventBus.register(this);
        audioPlayer.addListener(this);

        // Every resume starts a fresh load, which first puts the loading view into the LOADING
        // state.
        loadSuggestions();

        // Removes the notification posted under R.id.notification_suggestions_available while this
        // screen is in front.
        NotificationManager mNotifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(R.id.notification_suggestions_available);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);

        audioPlayer.removeListener(this);
    }

    @Override
    public final void onBecameInvisible() {
        super.onBecameInvisible();
        // Becoming invisible stops audio, except once after onProfileClicked, when the suggested
        // profile screen opens.
        if(!openingProfile) {
            audioPlayer.stop();
        }
        // Reset in every case, so only the single invisibility right after onProfileClicked is
        // exempt.
        openingProfile = false;
    }

    /**
     * Shows LOADING, then asks the manager for suggestions; the result arrives through
     * suggestionsCallback. DeclineRetryRunnable also calls this for a retry.
     */
    final void loadSuggestions(){
        binding.loadingView.updateState(LoadingView.LoadingState.LOADING, true);
        suggestionsManager.loadSuggestions(suggestionsCallback);
    }

    @com.squareup.otto.Subscribe
    public void newSuggestionsChanged(CountHolder event) {
        // Reloads only when the counter is ONE; any other counter is ignored.
        if (event.count == CountHolder.Counter.ONE) {
            loadSuggestions();
        }
    }


    /**
     * Builds "<firstName> - <key>" for log output, and returns null for a null dto.
     */
    private static String describeSuggestion(SuggestionDto dto) {
        return dto == null ? null
                : new StringBuilder().append(dto == null ? null
                        : dto.getProfile() == null ? null : dto.getProfile().getFirstName())
                    .append(" - ").append(dto.getProfile().getKey()).toString();
    }

    private void bindView(int viewIndex) {
        // An index past the last child throws instead of silently binding nothing.
        if (viewIndex >= binding.profileViews.getChildCount()) {
            throw new AppRuntimeException(
                    "trying to bind an index for which no view exists. index: " + viewIndex);
        }

        NewSuggestionProfileView view = getSuggestionView(viewIndex);
        SuggestionDto item = getSuggestion(viewIndex);

        LOG.debug("Binding Profile {} into view at index {}", describeSuggestion(item), viewIndex);


        if(viewIndex == 0) {
            if(view.getSuggestion() == null ||
                    item == null ||
                    !com.google.common.base.Objects.equal(view.getSuggestion().getProfile().getKey(), item.getProfile().getKey())) {
                // if we are showing a new item in the top view the player must stop.
                audioPlayer.stop();
            }
        }

        // Captured before view.suggestion is replaced, so the key comparison below can tell
        // whether the view now shows a different profile.
        ProfileResponseDto previousProfile = (view.suggestion != null)?view.suggestion.getProfile():null;
        view.suggestion = item;

        if (item != null) {
            ProfileResponseDto profile = item.getProfile();
            view.setVisibility(View.VISIBLE);

            view.binding.profileImage.setProfile(profile);
            // The button and the progress bar each get their own audio source, built from the same
            // profile.
            view.binding.audioPlayerButton.setAudio(view.audioSourceFactory.createAudioProfileSource(profile));
            view.binding.audioProgress.setAudio(view.audioSourceFactory.createAudioProfileSource(profile));
            view.binding.profileLabel.setProfile(profile);
            view.binding.recordVoicemailCard.setProfile(profile);
            view.updateRemainingCount();

            // Actions are hidden only when the profile changed or none was shown before, so
            // rebinding the same profile keeps an open voicemail card.
            if(previousProfile == null || !previousProfile.getKey().equals(profile.getKey())){
                view.hideActions();
            }
        } else {
            // When the index is past the list, the view is hidden rather than emptied.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Applies to every stacked view, not only the top one.
     */
    private void setButtonsEnabled(boolean enabled) {
        for (int i = 0; i < binding.profileViews.getChildCount(); i++) {
            final NewSuggestionProfileView view = getSuggestionView(i);
            view.setButtonsEnabled(enabled);
        }
    }

    private void animateDecision(final ProfileVoicemail decision) {
        final NewSuggestionProfileView topView = getSuggestionView(0);
        // The decision is animated only when it concerns the profile on the top card; otherwise it
        // is stored without animation and the list is reloaded.
        if(topView.getSuggestion() != null
                && topView.getSuggestion().getProfile().getKey().equals(decision.profileKey)) {

            // Disabled for the 300 ms animation so no second decision can start on the moving
            // card.
            setButtonsEnabled(false);
            // Accept and decline fling the card in opposite directions. With a width of 400, an
            // accept animates to rotation 180 and translationX 400, and a decline to -180 and
            // -400.
            int multiplier = decision.accepted ? 1 : -1;
            // first view is top
            topView.animate().withLayer()
                .rotation(180 * multiplier)
                .translationX(topView.getWidth() * multiplier)
                .scaleX(.5f)
                .scaleY(.5f)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setButtonsEnabled(true);
                        // The transforms are reset before the view is recycled, so it reappears
                        // upright and at full size.
                        topView.setRotation(0);
                        topView.setTranslationX(0);
                        topView.setScaleX(1);
                        topView.setScaleY(1);

                        LOG.debug("end of animation, storing decision {}", decision);
                        // The decision is stored only after the animation has finished.
                        suggestionsManager.updateSuggestionState(decision);
                        // Re-adding the top child at position 0 puts it at the highest view index,
                        // beneath the rest, and the former second card becomes index 0 without a
                        // rebind. For example, with 3 children, the old top moves from child 2 to
                        // child 0, which is view index 2.
                        binding.profileViews.removeView(topView);
                        binding.profileViews.addView(topView, 0);

                        // bind to last view in list
                        bindView(binding.profileViews.getChildCount() - 1);

                        // Stops the audio started for the departed card before the new top card's
                        // playback is toggled.
                        audioPlayer.stop();

                        // start autoplay of the next suggestion, if there is one
                        NewSuggestionProfileView nspv = getSuggestionView(0);
                        if(nspv.suggestion != null){
                            nspv.binding.audioPlayerButton.togglePlayback();
                        }
                    }
                }).start();
        }else{
            LOG.warn("not animiating decision because it is out of sync with the ui {}", decision);
            suggestionsManager.updateSuggestionState(decision);
            loadSuggestions();
        }
    }

    @Override
    public final void onSuggestionAccepted(SuggestionDto dto, File file) {
        // An accept carries the recorded file; a decline passes null.
        ProfileVoicemail payload = new ProfileVoicemail(dto.getProfile().getKey(), true, file);
        animateDecision(payload);
    }

    @Override
    public final void onSuggestionDeclined(SuggestionDto dto) {
        // After the first confirmed decline, later declines skip the dialog and go straight to
        // onDeleteConfirmed.
        if (hasDeclined) {
            final String profileKey = dto.getProfile().getKey();
            onDeleteConfirmed(profileKey);
        } else {
            // The first decline shows a confirmation with this fragment as its
            // ProfileDeleteTarget; the decline then goes ahead only through onDeleteConfirmed.
            new ConfirmDeleteDialogFragment().configure(this,
                        dto.getProfile().getKey(),
                        getString(R.string.new_suggestions_decline_explanation),
                        getString(R.string.new_suggestions_confirm_decline))
                    .showDialog(getActivity());
        }
    }

    @Override
    public final void onDeleteConfirmed(String profileKey){
        // The preference is written only once, on the first confirmed decline.
        if (!hasDeclined) {
            hasDeclined = true;

            // remember that a suggestion was declined
            preferences.putBoolean(HAS_NEW_SUGGESTION_DECLINED, true);
        }

        ProfileVoicemail payload = new ProfileVoicemail(profileKey, false, null);
        animateDecision(payload);
    }

    @Override
    public final void onProfileClicked(ProfileResponseDto profile) {
        // Keeps onBecameInvisible from stopping audio while the profile screen opens.
        openingProfile = true;
        final Intent iProfileInFrame = new Intent(getContext(), SuggestedProfileActivity.class);
        final Bundle b = new Bundle();
        // SuggestedProfileActivity receives the profile by its key under the "profileKey" extra.
        b.putString("profileKey", profile.getKey());
        iProfileInFrame.putExtras(b);
        startActivity(iProfileInFrame);
    }


    private SuggestionDto getSuggestion(int viewIndex) {
        // Returns null when nothing has loaded or the index is past the list. For example, with 2
        // suggestions, index 2 gives null and its view is hidden.
        if (newSuggestions != null && !newSuggestions.getSuggestions().isEmpty() &&
                newSuggestions.getSuggestions().size() > viewIndex) {
            return newSuggestions.getSuggestions().get(viewIndex);
        }
        return null;
    }

    private NewSuggestionProfileView getSuggestionView(int viewIndex) {
        // View indexes run in reverse child order, so the last child, drawn on top, is index 0.
        // With 3 children, index 0 is child 2 and index 2 is child 0.
        return (NewSuggestionProfileView)binding.profileViews.getChildAt(binding.profileViews.getChildCount() - viewIndex - 1);
    }

    private void updateActiveState(PlaybackInfo playingInfo){
        // inactive while the top suggestion's audio profile must be heard but is not playing
        boolean playbackActive = true;

        SuggestionDto item = getSuggestion(0);
        if(item != null){
            ProfileResponseDto profile = item.getProfile();
            // Inactive only when the top profile has an audio profile, clear images are not
            // allowed, and that audio is either not the one in playingInfo or is stopped or
            // paused. For example, another profile's audio playing makes the views inactive, while
            // the same audio in any other state keeps them active.
            if(profile.getAudioProfile() != null && !profile.isClearImageAllowed()
                    && (!audioSourceFactory.createAudioProfileSource(profile).equals(playingInfo.audio)
                        || playingInfo.state == PlaybackState.STOPPED
                        || playingInfo.state == PlaybackState.PAUSED)){
                playbackActive = false;
            }
        } else {
            // With no top suggestion, every view is also inactive.
            playbackActive = false;
        }
        // All stacked views share the flag computed from the top suggestion.
        for(int i = 0; i < binding.profileViews.getChildCount(); i++) {
            final NewSuggestionProfileView view = getSuggestionView(i);
            view.setActive(playbackActive);
        }
    }

    @Override
    public final void onStateChanged(PlaybackInfo playingInfo) {
        // Every player state change re-evaluates the flag, so the cards turn active once the top
        // card's audio is playing.
        updateActiveState(playingInfo);
    }

    @Override
    public final void onButtonClicked() {
        // Marking the explanation as seen keeps onCreateView from showing it again.
        screenSeenTracker.markSeen(SUGGESTIONS_EXPLANATION);
        // Looked up by the "dialog" tag used when it was shown; the result is null if the dialog
        // is already gone.
        StyledDialogFragment dialog = (StyledDialogFragment) getFragmentManager().findFragmentByTag("dialog");
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected final Uri getScreenUri() {
        return WhisparUris.UriType.Suggestions.buildUri();
    }

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.NewSuggestions;
    }

    @Override
    public final void onDismiss() {
        // recycleDeclined must be set before the suggestions are cleared, so the reload they cause
        // brings the declined ones back.
        analyticsTracker.trackEvent(AnalyticsTracker.AnalyticsEvent.NewSuggestion_ResetDeclined, null, null);
        SuggestionsManager manager = suggestionsManager;
        manager.recycleDeclined = true;
        manager.clearSuggestions();
    }

    @Override
    public final void onRetry() {
        ProfileService service = profileService;
        ApiCaller apiCaller = service.apiCaller;
        // Queues the expand-radius request, then drops the cached suggestions so they are loaded
        // again for the wider area.
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/match/expand");
        // The expand request is queued under the "MyProfileExpandSearchRadius" tag on the profile
        // service's ApiCaller.
        apiCaller.requestQueue.enqueue(request, "MyProfileExpandSearchRadius");
        service.suggestionsManager.clearSuggestions();
    }

    @Override
    public final boolean handleBack() {
        // Back first closes the top card's voicemail card. Returning true tells the caller that
        // back was consumed, and false leaves it to the default handling.
        NewSuggestionProfileView view = getSuggestionView(0);
        if(view.binding.recordVoicemailCard.getVisibility() == View.VISIBLE){
            view.hideActions();
            return true;
        }
        return false;
    }

    /**
     * Preference key read in onCreate and written in onDeleteConfirmed.
     */
    static final String HAS_NEW_SUGGESTION_DECLINED = "hasNewSuggestionDeclined";
    /**
     * Seen-screen key for the explanation dialog, checked in onCreateView and set in
     * onButtonClicked.
     */
    static final String SUGGESTIONS_EXPLANATION = "suggestionsExplanation";
}
