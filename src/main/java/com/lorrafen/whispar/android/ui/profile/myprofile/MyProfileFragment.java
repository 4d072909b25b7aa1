/*
 * Fragment for the user's own profile screen, bound through ProfileMyProfileBinding. onCreate
 * links task queue changes to AudioUploadFinishedListener, and onCreateView inflates the layout
 * and attaches the small listener classes of this package. onResume, and each ContextPair from the
 * bus, rebuild the views through bindView from profileService's current profile. The listener
 * classes reach back into the package-private fields and methods here, so those must stay visible
 * to the package.
 */
package com.lorrafen.whispar.android.ui.profile.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.ProfileMyProfileBinding;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyProfileFragment extends VisibilityAwareFragment {

    /**
     * Package-visible so that AudioUploadFinishedListener logs under this class's logger.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(MyProfileFragment.class);
    /**
     * These package-private fields are set by MyProfileFragmentMembersInjector when onStateChanged
     * injects the fragment; the listener classes read profileService, navigator and connectivity
     * directly.
     */
    AppContextManager profileService;
    DeepLinkRouter navigator;
    Bus eventBus3;

    AudioSourceFactory audioPlayerService;
    ProfileDateFormatter preferences;
    TaskManager taskManager;
    NetworkMonitor connectivity;

    /**
     * Set in onCreateView; bindView and the update methods dereference it, so they must run after
     * that.
     */
    private ProfileMyProfileBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription for the "taskManagerStateChanged" key is added as a listener of
        // taskManager.queueChanged, which links queue changes to AudioUploadFinishedListener;
        // taskManager must already be injected when onCreate runs.
        final ResultCallback queueChangedSubscription =
                stickyEventBus.register("taskManagerStateChanged", false, new
                        AudioUploadFinishedListener(this));
        taskManager.queueChanged.addListener(queueChangedSubscription);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = ProfileMyProfileBinding.inflate(inflater, container);

        // Inflating the menu here provides the item ids that ToolbarMenuListener switches on.
        binding.toolbar.inflateMenu(R.menu.my_profile_toolbar);
        binding.toolbar.setNavigationOnClickListener(BackButtonListener.create(this));
        binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        binding.profileHeader.setOnClickListener(GalleryClickListener.create(this));
        binding.profileAvailabilityEdit.setOnClickListener(EditAvailabilityClickListener.create(this));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed, so onContextChanged never runs against a paused screen;
        // bindView then catches up on changes missed during the pause.
        eventBus3.register(this);
        LOGGER.debug("bindView from onResume");
        bindView();
    }


    @Override
    public void onPause() {
        super.onPause();
        eventBus3.unregister(this);
    }

    @Subscribe
    public void onContextChanged(final ContextPair contextPair) {
        LOGGER.debug("bindView from onContextChanged");
        bindView();
    }


    /**
     * Pushes the current profile into each part of the screen. The audio source is rebuilt from
     * the profile on each call; then refreshAudioProfile sets the button icon and
     * updateUploadPictureState sets the upload bar.
     */
    private void bindView() {
        final PublicProfileData profile = currentProfile();
        binding.profileInformation.setProfile(profile);
        binding.profileHeader.bindProfile(profile, true);
        binding.profileAbout.setText(getString(R.string.about_me));

        binding.audioPlayerFab.setAudio(audioPlayerService.createAudioProfileSource(profileService
                .context.getProfile()));
        refreshAudioProfile();
        updateUploadPictureState();
        // A null profile shows the not available label.
        if (currentProfile() != null && currentProfile().isAvailable()) {
                binding.profileAvailabilityLabel.setText(R.string.myprofile_available);
            } else {
                binding.profileAvailabilityLabel.setText(R.string.myprofile_not_available);
            }
    }

    /**
     * Package-visible for AudioUploadFinishedListener; it only re-evaluates the audio button's
     * icon.
     */
    final void refreshAudioProfile() {
        binding.audioPlayerFab.updateVisibility();
    }

    /**
     * Read fresh on every call and never cached in the fragment.
     */
    private PublicProfileData currentProfile() {
        return profileService.context.getProfile();
    }

    @Override
    protected final void onStateChanged(final ApplicationComponent component) {
        component.inject(this);
    }


    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.MyProfile;
    }

    /**
     * It only opens the new profile picture URI; GalleryClickListener and ToolbarMenuListener both
     * call it.
     */
    final void trackNewProfilePicture() {
        navigator.openUri(WhisparUris.UriType.MyProfile_NewProfilePicture.buildUri());
    }

    /**
     * There are three states, from pending "uploadNewPicture" tasks and connectivity. Pending and
     * offline shows an error text without a spinner and makes the bar clickable through
     * AudioProfileClickListener. Pending and online shows the spinner and progress text and drops
     * the click handler. Nothing pending hides the bar and drops the handler.
     */
    final void updateUploadPictureState() {
        if (taskManager.getTasksByTag("uploadNewPicture").size() > 0) {
            if (!connectivity.connected) {
                binding.uploadingStatusLayout.setOnClickListener(AudioProfileClickListener.create
                        (this));
                binding.uploadingStatusLayout.setVisibility(View.VISIBLE);
                binding.uploadingStatusProgressBar.setVisibility(View.GONE);
                binding.uploadingStatusText.setText(R.string.upload_progress_error);
            } else {
                binding.uploadingStatusLayout.setOnClickListener(null);
                binding.uploadingStatusLayout.setVisibility(View.VISIBLE);
                binding.uploadingStatusProgressBar.setVisibility(View.VISIBLE);
                binding.uploadingStatusText.setText(R.string.upload_profile_image_progress_1);
                binding.uploadingStatusText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.uploadingStatusLayout.setOnClickListener(null);
            binding.uploadingStatusLayout.setVisibility(View.GONE);
        }
    }
}
